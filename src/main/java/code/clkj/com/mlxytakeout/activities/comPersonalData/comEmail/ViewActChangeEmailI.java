/*
 * Callbacks the email-change screen gets from its presenter, on top of BaseViewI: code sending
 * succeeded or failed, and the email change succeeded.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail;

import code.clkj.com.mlxytakeout.base.BaseViewI;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActChangeEmailI extends BaseViewI {
   /**发送验证码 成功*/
   void  sendEmailCodeSuccess(TempResponse response);

   /**发送验证码失败*/
    void sendEmailCodeFail();

   /**修改邮箱成功*/
   void updateEmailSuccess(TempResponse response);
}
