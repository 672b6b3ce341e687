/*
 * Presenter for the shop-detail goods screen. Each of its five methods shows the view's progress
 * indicator, sends one remote call built by TempRemoteApiFactory on the TempAction interface, and
 * reports the result through ViewShopDetailGoodsFragmentI. A response with flag 1 goes to the
 * matching success callback. Any other flag shows the server's message as a toast. A thrown
 * failure is converted by ExceptionEngine and shown as a connection error. The progress indicator
 * is dismissed in both onCompleted and onError. The only state is the view reference passed to the
 * constructor, and no request result is kept here.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreShopDetailGoodsFragmentImpl implements PreShopDetailGoodsFragmentI {
    
    
    /**
     * Set once in the constructor and never changed here. Every use is null-checked, so a
     * presenter built with a null view still sends requests but reports nothing.
     */
    private ViewShopDetailGoodsFragmentI mViewI;

    public PreShopDetailGoodsFragmentImpl(ViewShopDetailGoodsFragmentI mViewI) {
        this.mViewI = mViewI;
    }

    /*
    * 访问购物车列表
    * */
    @Override
    public void cartList(boolean isHintPro) {
        // The caller's flag reaches hintProView before showPro, so the caller picks the progress
        // mode for this load. The cart-changing methods below always pass true.
        if(mViewI!=null){
            mViewI.hintProView(isHintPro);
            mViewI.showPro();
        }
    
        // Only the value from TempLoginConfig.sf_getSueid() is sent. Nothing is returned; outcomes
        // reach the view only through the callback methods below.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cartList(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseCartList>() {
            @Override
            public void onSucceed(ResponseCartList data) {
                // The whole response is serialized with Gson only to write it to the log.
                Log.i("cartList","onSucceed: "+new Gson().toJson(data));
                // A null response produces no view callback at all.
                if(data!=null){
                    // Flag 1 is the success case. For example, a flag of 0 shows data.getMsg() as
                    // a toast instead of calling cartListSuccess.
                    if(data.getFlag()==1){
                        if(mViewI!=null){
                            mViewI.cartListSuccess(data);
                        }
                    }else {
                        if(mViewI!=null){
                            mViewI.toast(data.getMsg());
                        }
                    }
                
                
                }
            }
        
            @Override
            public void onCompleted() {
                // Hides the progress indicator that was shown when the request started.
                if(mViewI!=null){
                    mViewI.disPro();
                }
            }
        
            @Override
            public void onError(Throwable e) {
                Log.i("cartList","onError:"+e.toString());
                if(mViewI!=null){
                    // onError also dismisses the progress indicator, so it is cleared whether the
                    // call ends here or in onCompleted.
                    mViewI.disPro();
                    // The raw Throwable is passed through ExceptionEngine.handleException before
                    // it is shown, rather than being shown directly.
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
    
    /*
    * 加入购物车
    * */
    @Override
    public void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId) {
        if(mViewI!=null){
            // Cart changes always pass true to hintProView. In cartList and byIdQueryShop, the
            // caller chooses this flag.
            mViewI.hintProView(true);
            mViewI.showPro();
        }
    
        // Sends the login value first, then the goods id, the count and the mcdeMgspId value. The
        // arguments are positional, so this order must match TempAction.addCart.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addCart(TempLoginConfig.sf_getSueid(), mcdeGoodsId, mcdeCount, mcdeMgspId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addCart","onSucceed: "+new Gson().toJson(data));
                // Reads the flag without a null check. Success passes the raw TempResponse to
                // addCartSuccess; any other flag shows its message as a toast.
                if(data.getFlag()==1){
                    if(mViewI!=null){
                        mViewI.addCartSuccess(data);
                    }
                }else {
                    if(mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                }
            }
        
            @Override
            public void onCompleted() {
                if(mViewI!=null){
                    mViewI.disPro();
                }
            }
        
            @Override
            public void onError(Throwable e) {
                Log.i("addCart","onError:"+e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
    
    /*
    * 删除购物车
    * */
    @Override
    public void delCart(String type, String mcdeId, String mcdeCount) {
        if(mViewI!=null){
            mViewI.hintProView(true);
            mViewI.showPro();
        }
        
        // Here the login value is the last argument, after type, id and count, which is the
        // opposite position from addCart.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).delCart(type, mcdeId, mcdeCount, TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("delCart","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag()==1){
                    if(mViewI!=null){
                        mViewI.delCartSuccess(data);
                    }
                }else {
                    if(mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                }
            }
        
            @Override
            public void onCompleted() {
                if(mViewI!=null){
                    mViewI.disPro();
                }
            }
        
            @Override
            public void onError(Throwable e) {
                Log.i("delCart","onError:"+e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
    
    /*
    * 加入、删除购物车商品
    * */
    @Override
    public void addOrDelCart(String mcdeId, String mcdeCount) {
        if(mViewI!=null){
            mViewI.hintProView(true);
            mViewI.showPro();
        }
        
        // Only the cart entry id and the count are sent; no login value is passed with this call.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addOrDelCart(mcdeId, mcdeCount), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addOrDelCart","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag()==1){
                    if(mViewI!=null){
                        mViewI.addOrDelCartSuccess(data);
                    }
                }else {
                    if(mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                }
            }
        
            @Override
            public void onCompleted() {
                if(mViewI!=null){
                    mViewI.disPro();
                }
            }
        
            @Override
            public void onError(Throwable e) {
                Log.i("addOrDelCart","onError:"+e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
    
    /*
    * 请求当前门店详情
    * */
    @Override
    public void byIdQueryShop(String mstoId, String mstoLng, String mstoLat, boolean isHintPro) {
        if(mViewI!=null){
            mViewI.hintProView(isHintPro);
            mViewI.showPro();
        }
        
        // Sends the store id and the two coordinates as the strings received from the caller, with
        // the login value last.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).byIdQueryShop(mstoId, mstoLng, mstoLat,TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseByIdQueryShop>() {
            @Override
            public void onSucceed(ResponseByIdQueryShop data) {
                Log.i("byIdQueryShop","onSucceed: "+new Gson().toJson(data));
                // On flag 1, the full store response goes to byIdQueryShopSuccess, and the view
                // decides what to render.
                if(data.getFlag()==1){
                    if(mViewI!=null){
                        mViewI.byIdQueryShopSuccess(data);
                    }
                }else {
                    if(mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                
                }
            }
        
            @Override
            public void onCompleted() {
                if(mViewI!=null){
                    mViewI.disPro();
                }
            }
        
            @Override
            public void onError(Throwable e) {
                Log.i("byIdQueryShop",e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
