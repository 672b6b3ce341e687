package code.clkj.com.mlxytakeout.app;

import com.lf.tempcore.tempApplication.TempApplication;

public class App extends TempApplication {

    public static App getInstance() {
        return (App) TempApplication.getInstance();
    }
}
