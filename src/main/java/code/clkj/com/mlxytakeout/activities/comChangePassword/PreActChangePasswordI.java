package code.clkj.com.mlxytakeout.activities.comChangePassword;

/**
 * 修改密码 presenterI层
 */
public interface PreActChangePasswordI {

    //修改用户密码
    void updateUserPassword(String onPwd,String newPwd);


}
