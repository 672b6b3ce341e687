/*
 * Fetches one page of the user's collection list, sending the saved user id with the location and
 * paging values, and reports the outcome to the ViewActMyCollectionI it was built with. Completion
 * maps to onLoadFinish, and errors map to onLoadDataError after conversion through
 * ExceptionEngine. A success response goes either to the data callback or to a toast, depending on
 * its flag.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCollectionList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMyCollectionImpl implements PreActMyCollectionI {

    private ViewActMyCollectionI mViewI;

    public PreActMyCollectionImpl(ViewActMyCollectionI viewI) {
        mViewI=viewI;
    }

    @Override
    public void collectionList(String mstoLng, String mstolat, String pageLength, String pageNumber) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).collectionList(TempLoginConfig.sf_getSueid(),mstoLng,mstolat,pageLength,pageNumber), new TempRemoteApiFactory.OnCallBack<ResponseCollectionList>() {
            @Override
            public void onCompleted() {
                if(mViewI!=null){
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("collectionList",e.toString());
                if(mViewI!=null){
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }

            }

            @Override
            public void onSucceed(ResponseCollectionList data_) {
                Log.i("collectionList","onSucceed: "+new Gson().toJson(data_));
                // Only flag 1 delivers data. Any other flag shows the server's msg but still calls
                // onLoadDataSuccess, so the view's success handling runs either way.
                if(data_.getFlag()==1){
                    if(mViewI!=null ){
                        // Rows are handed over before onLoadDataSuccess, so the list already holds
                        // the new page when the success handler runs.
                        mViewI.collectionListSuccess(data_);
                        mViewI.onLoadDataSuccess();
                    }
                }else{
                    if(mViewI!=null ){
                        mViewI.toast(data_.getMsg());
                        mViewI.onLoadDataSuccess();
                    }
                }
            }
        });
    }
}
