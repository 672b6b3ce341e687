package code.clkj.com.mlxytakeout.web;

//WebView配置工具类（界面内自行配置）
public class WebHelper {
}
