package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

//邀请人数，数量在 msg 中
public class ResponseinviterCount extends TempResponse {
}
