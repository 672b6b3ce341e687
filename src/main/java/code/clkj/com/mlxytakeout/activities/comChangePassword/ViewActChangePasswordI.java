package code.clkj.com.mlxytakeout.activities.comChangePassword;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseUpdateUserPassword;

/**
 * 修改密码View层
 */
public interface ViewActChangePasswordI extends BaseViewI {

    //修改用户密码
    void updateUserPasswordSuccess(ResponseUpdateUserPassword data);

}
