/*
 * Runs the goods detail screen's network requests and reports each outcome to the
 * ViewActGoodDetailI passed to the constructor. Each method builds a TempAction call through
 * TempRemoteApiFactory and passes it an OnCallBack. All but the comment query first show progress
 * and hide it again in onCompleted or onError. On success they route the response by its flag: 1
 * goes to the matching success callback and any other value to a toast of the server message. The
 * comment query instead reports through the list-loading callbacks. Every view call is
 * null-checked, so with a null view the requests still run but their results go nowhere.
 */
package code.clkj.com.mlxytakeout.activities.comGoodDetail;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActGoodDetailImpl
  implements PreActGoodDetailI
{
  /**
   * The only link to the screen; each callback reads it when the response arrives, not when the
   * request was sent.
   */
  private ViewActGoodDetailI mViewI;
  
  public PreActGoodDetailImpl(ViewActGoodDetailI viewI)
  {
    mViewI = viewI;
  }
  
  public void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId)
  {
    // hintProView is set before showPro. Cart change requests always pass true, while cartList and
    // queryGoodsDetails take the value from their caller.
    if (mViewI != null)
    {
      mViewI.hintProView(true);
      mViewI.showPro();
    }
    // The user id from TempLoginConfig is sent first, followed by the goods id, count and spec id;
    // sf_getSueid is read at call time, so the request carries whoever is logged in at that
    // moment.
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addCart(TempLoginConfig.sf_getSueid(), mcdeGoodsId, mcdeCount, mcdeMgspId), new TempRemoteApiFactory.OnCallBack<TempResponse>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.disPro();
        }
      }
      
      // Progress is hidden here as well as in onCompleted, so the failure path dismisses it
      // without relying on onCompleted. ExceptionEngine turns the throwable into the message
      // shown.
      public void onError(Throwable e)
      {
        Log.i("addCart", "onError:" + e.toString());
        if (mViewI != null)
        {
          mViewI.disPro();
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(TempResponse data)
      {
        Log.i("addCart", "onSucceed: " + new Gson().toJson(data));
        // A flag of 1 means success. Any other flag, e.g. 0, skips addCartSuccess and toasts the
        // server's msg instead.
        if (data.getFlag() == 1)
        {
          if (mViewI != null) {
            mViewI.addCartSuccess(data);
          }
          return;
        }
        if (mViewI != null) {
          mViewI.toast(data.getMsg());
        }
      }
    });
  }
  
  public void addOrDelCart(String mcdeId, String mcdeCount)
  {
    if (mViewI != null)
    {
      mViewI.hintProView(true);
      mViewI.showPro();
    }
    // Unlike the other cart calls, this sends no user id, only the cart entry id and the new
    // count.
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addOrDelCart(mcdeId, mcdeCount), new TempRemoteApiFactory.OnCallBack<TempResponse>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.disPro();
        }
      }
      
      public void onError(Throwable e)
      {
        Log.i("addOrDelCart", "onError:" + e.toString());
        if (mViewI != null)
        {
          mViewI.disPro();
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(TempResponse data)
      {
        Log.i("addOrDelCart", "onSucceed: " + new Gson().toJson(data));
        if (data.getFlag() == 1)
        {
          if (mViewI != null) {
            mViewI.addOrDelCartSuccess(data);
          }
          return;
        }
        if (mViewI != null) {
          mViewI.toast(data.getMsg());
        }
      }
    });
  }
  
  public void cartList(boolean isHintPro)
  {
    if (mViewI != null)
    {
      mViewI.hintProView(isHintPro);
      mViewI.showPro();
    }
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cartList(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseCartList>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.disPro();
        }
      }
      
      public void onError(Throwable e)
      {
        Log.i("cartList", "onError:" + e.toString());
        if (mViewI != null)
        {
          mViewI.disPro();
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(ResponseCartList data)
      {
        Log.i("cartList", "onSucceed: " + new Gson().toJson(data));
        // A null response is ignored here: neither cartListSuccess nor a toast fires, and progress
        // is left to onCompleted.
        if (data != null)
        {
          if (data.getFlag() == 1)
          {
            if (mViewI != null) {
              mViewI.cartListSuccess(data);
            }
            return;
          }
          if (mViewI != null) {
            mViewI.toast(data.getMsg());
          }
        }
      }
    });
  }
  
  public void delCart(String type, String mcdeId, String mcdeCount)
  {
    if (mViewI != null)
    {
      mViewI.hintProView(true);
      mViewI.showPro();
    }
    // Argument order matters: type, entry id and count come first and the user id last, the
    // reverse of addCart, where the user id leads.
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).delCart(type, mcdeId, mcdeCount, TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<TempResponse>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.disPro();
        }
      }
      
      public void onError(Throwable e)
      {
        Log.i("delCart", "onError:" + e.toString());
        if (mViewI != null)
        {
          mViewI.disPro();
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(TempResponse data)
      {
        Log.i("delCart", "onSucceed: " + new Gson().toJson(data));
        if (data.getFlag() == 1)
        {
          if (mViewI != null) {
            mViewI.delCartSuccess(data);
          }
          return;
        }
        if (mViewI != null) {
          mViewI.toast(data.getMsg());
        }
      }
    });
  }
  
  /**
   * page and pageSize are passed through unchanged as strings. No progress is shown, so the
   * loading state is driven only by onLoadFinish and the onLoadData callbacks below.
   */
  public void queryGoodsCommentList(String mgooId, String page, String pageSize)
  {
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryGoodsCommentList(mgooId, TempLoginConfig.sf_getSueid(), page, pageSize), new TempRemoteApiFactory.OnCallBack<ResponseQueryGoodsCommentList>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.onLoadFinish();
        }
      }
      
      public void onError(Throwable e)
      {
        Log.i("queryGoodsCommentList", e.toString());
        if (mViewI != null) {
          mViewI.onLoadDataError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(ResponseQueryGoodsCommentList data)
      {
        Log.i("queryGoodsCommentList", "onSucceed: " + new Gson().toJson(data));
        if (data.getFlag() == 1)
        {
          if (mViewI != null)
          {
            mViewI.queryGoodsCommentListSuccess(data);
            mViewI.onLoadDataSuccess();
          }
          return;
        }
        // onLoadDataSuccess still fires after a flag other than 1, so the list's load ends as
        // successful even though only a toast is shown.
        if (mViewI != null)
        {
          mViewI.toast(data.getMsg());
          mViewI.onLoadDataSuccess();
        }
      }
    });
  }
  
  public void queryGoodsDetails(String mgooId, boolean isHintPro)
  {
    if (mViewI != null)
    {
      mViewI.hintProView(isHintPro);
      mViewI.showPro();
    }
    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryGoodsDetails(mgooId, TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseQueryGoodsDetails>()
    {
      public void onCompleted()
      {
        if (mViewI != null) {
          mViewI.disPro();
        }
      }
      
      public void onError(Throwable e)
      {
        Log.i("queryGoodsDetails", e.toString());
        if (mViewI != null)
        {
          mViewI.disPro();
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
      
      public void onSucceed(ResponseQueryGoodsDetails data)
      {
        Log.i("queryGoodsDetails", "onSucceed: " + new Gson().toJson(data));
        if (data.getFlag() == 1)
        {
          if (mViewI != null) {
            mViewI.queryGoodsDetailsSuccess(data);
          }
          return;
        }
        if (mViewI != null) {
          mViewI.toast(data.getMsg());
        }
      }
    });
  }
}
