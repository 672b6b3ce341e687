/*
 * Shows and edits the signed-in user's profile: nickname, real name, age, phone, email, avatar and
 * a toggle sent as a muslim flag. findViews creates the presenter and asks it for user-center
 * data, and the reply fills both TempLoginConfig and the views. Saving validates the inputs and
 * stores them in fields. It then either uploads a newly picked avatar first and continues in
 * uploadUEImgSuccess, or sends the update at once. updateMemberUserSuccess saves the new names and
 * image locally and closes the screen; phone and email are changed on their own screens, whose
 * results reread TempLoginConfig.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail.ActChangeEmail;
import code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone.ActChangeMobilePhone;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.listener.TempImgBottomDialogListener;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.response.ResponseUserCenterData;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.utils.TempBottomDialogUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ActPersonalData extends TempActivity implements TempImgBottomDialogListener ,ViewActPersonalDataI,EasyPermissions.PermissionCallbacks{

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_personal_data_user_name)
    EditText act_personal_data_user_name;
    @Bind(R.id.act_personal_data_name)
    EditText act_personal_data_name;
    @Bind(R.id.act_personal_data_phone)
    TextView act_personal_data_phone;
    @Bind(R.id.act_personal_data_email)
    TextView act_personal_data_email;
    @Bind(R.id.act_personal_data_header)
    SimpleDraweeView act_personal_data_header;
    @Bind(R.id.act_personal_data_user_age)
    EditText act_personal_data_user_age;
    @Bind(R.id.act_personal_data_msl_button)
    ToggleButton act_personal_data_msl_button;

    /**
     * Bottom dialog for choosing an avatar. It reports back through photoSuccess and photoFail and
     * gets onResult and onDestroy forwarded from this activity.
     */
    private TempBottomDialogUtil mDialogUtil;
    private PreActPersonalDataI mPreI;
    /**
     * Request code for the permission request; onPermissionsDenied matches it to show the settings
     * dialog.
     */
    private static final int PERSONINFO_CODE=100;

    /**
     * Values read from the form on save, kept so uploadUEImgSuccess can send the same data after
     * the avatar upload. imageTitle is set only in uploadUEImgSuccess and stays null until an
     * upload succeeds.
     */
    String userName,name,email,age,imageTitle;

    /**
     * Set only by photoSuccess and holds the one picked image. When it is non-empty, save uploads
     * it before updating the profile.
     */
    private ArrayList<ImageItem> imageItems;
    private TempRegexUtil tempRegexUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {super.onStart();
        // Runs on every start, so the request is made again each time the screen starts while any
        // of the three permissions is missing.
        requestMyPermissions();
    }

    private void requestMyPermissions() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.pzxykqxjqx), PERSONINFO_CODE, permissions);
        }
    }

    /**
     * Declared below its first use but assigned at construction, so it is ready by onStart.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_personal_data);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.personal_details));
        tempRegexUtil = new TempRegexUtil();
        mDialogUtil = new TempBottomDialogUtil(this);
        mDialogUtil.setBaseListener(this);
        mPreI = new PreActPersonalDataImpl(this);
        // Loads the current profile; the views are filled in userCenterDataSuccess.
        mPreI.userCenterData();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.toolbar1_return,R.id.act_personal_data_save_data,R.id.act_personal_data_header,
              R.id.act_personal_data_phone_layout,R.id.act_personal_data_email_layout,R.id.act_personal_data_msl_layout})
    protected void OnViewClicked(View view) {
        // The click is ignored whenever QuickClickUtils.checkClick returns true.
        if(!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.act_personal_data_header:
                    mDialogUtil.showIconDialog();
                    break;
                case R.id.act_personal_data_phone_layout:
                    // onActivityResult reloads the phone only when both the request code and the
                    // result code are 55.
                    startActivityForResult(new Intent(this, ActChangeMobilePhone.class), 55);
                    break;
                case R.id.act_personal_data_email_layout:
                    startActivityForResult(new Intent(this, ActChangeEmail.class), 44);
                    break;
                case R.id.act_personal_data_msl_layout:
                    // Tapping anywhere on the row flips the toggle.
                    act_personal_data_msl_button.setChecked(!act_personal_data_msl_button.isChecked());
                    break;
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.act_personal_data_save_data:
                    userName = act_personal_data_user_name.getText().toString().trim();
                    name = act_personal_data_name.getText().toString().trim();
                    // Email is read from the displayed text, which is only changed through the
                    // email screen.
                    email = act_personal_data_email.getText().toString().trim();
                    age = act_personal_data_user_age.getText().toString().trim();
                  // Nickname and age are required, but the real name is not; each failed check
                  // shows a message and stops the save.
                  if(NullUtils.isEmpty(userName)){
                      showToast(getString(R.string.yhmbnwk));
                      return;
                  }
                  if(NullUtils.isEmpty(age)){
                      showToast(getString(R.string.nlbnwk));
                      return;
                  }
                  // An empty email is allowed; a non-empty one must pass checkEmail.
                  if(NullUtils.isNotEmpty(email)&&!tempRegexUtil.checkEmail(email,100)){
                      showToast(getString(R.string.yxgsbzq));
                      return;
                  }
                  // With a picked avatar, the profile update waits for the upload and runs from
                  // uploadUEImgSuccess.
                  if(NullUtils.isNotEmpty(imageItems)){
                      mPreI.uploadUEImg(imageItems);
                      return;
                  }
                    // A checked toggle is sent as "0" and an unchecked one as "1". This matches
                    // userCenterDataSuccess, which checks the toggle for a value of 0.
                    mPreI.updateMemberUser(name,imageTitle,userName,age,act_personal_data_msl_button.isChecked()?"0":"1");
                    break;
            }
        }
    }

    @Override
    public void photoSuccess(Uri outUri) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Evicts the picked URI from Fresco's caches, so the header shows the new file instead of
        // a cached image at the same URI.
        imagePipeline.evictFromMemoryCache(outUri);
        imagePipeline.evictFromDiskCache(outUri);
        imagePipeline.evictFromCache(outUri);
        act_personal_data_header.setImageURI(outUri);
        // Replaces any earlier pick, so only the latest photo is uploaded.
        imageItems = new ArrayList<>();
        ImageItem itemImg = new ImageItem();
        itemImg.path = outUri.getPath();
        imageItems.add(itemImg);
    }

    @Override
    public void photoFail(int reqCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogUtil != null) {
            mDialogUtil.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each change screen is matched by both request and result code, 55 for phone and 44 for
        // email. Any other result from those screens leaves the views unchanged.
        if(requestCode==55&&resultCode==55){
            act_personal_data_phone.setText(TempLoginConfig.sf_getPhone());
        }else
        if(requestCode==44&&resultCode==44){
            act_personal_data_email.setText(TempLoginConfig.sf_getEmail());
        }else
        if (requestCode == 86 || requestCode == 87) {
            mDialogUtil.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides the progress dialog before showing the error message.
        disPro();
        showToast(e.message);
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // Continues the save started in OnViewClicked, now with the uploaded image's title and the
        // form values stored at that time.
        imageTitle = data.getTitle();
        mPreI.updateMemberUser(name,imageTitle,userName,age,act_personal_data_msl_button.isChecked()?"0":"1");
    }

    @Override
    public void updateMemberUserSuccess(TempResponse data) {
        showToast(data.getMsg());
        TempLoginConfig.sf_saveNickName(userName);
        TempLoginConfig.sf_saveTrueName(name);
        // The local login image is replaced only when an avatar was uploaded.
        if(NullUtils.isNotEmpty(imageTitle)){
         TempLoginConfig.sf_saveLoginImage(imageTitle);
        }
        finish();
    }

    @Override
    public void userCenterDataSuccess(ResponseUserCenterData data) {
        // Caches the server profile in TempLoginConfig; the phone and email results later reread
        // it from there.
        TempLoginConfig.sf_saveNickName(data.getResult().getMuseNickName());
        TempLoginConfig.sf_saveEmail(data.getResult().getMuseEmail());
        TempLoginConfig.sf_saveLoginImage(data.getResult().getMuseImage());
        TempLoginConfig.sf_saveTrueName(data.getResult().getMuseTrueName());
        TempLoginConfig.sf_savePhone(data.getResult().getMuseUserName());

        // Each text field falls back to an empty string through string2NotNull.
        act_personal_data_user_name.setText(TempDataUtils.string2NotNull(data.getResult().getMuseNickName(),""));
        // Puts the cursor at the end of the loaded nickname.
        Selection.setSelection(act_personal_data_user_name.getText(), act_personal_data_user_name.length());//设置光标-----
        act_personal_data_email.setText(TempDataUtils.string2NotNull(data.getResult().getMuseEmail(),""));
        // BaseUriConfig turns the stored image path into the URL the header loads.
        act_personal_data_header.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMuseImage()));
        act_personal_data_phone.setText(TempDataUtils.string2NotNull(data.getResult().getMuseUserName(),""));
        act_personal_data_name.setText(TempDataUtils.string2NotNull(data.getResult().getMuseTrueName(),""));
        act_personal_data_user_age.setText(TempDataUtils.string2NotNull(data.getResult().getMuseAge(),""));
        // A muslim value that converts to 0 checks the toggle; any other value unchecks it.
        act_personal_data_msl_button.setChecked(TempDataUtils.string2Int(data.getResult().getMuseIsMuslim())==0?true:false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only the request made with PERSONINFO_CODE opens the settings dialog, which is built
        // with request code 23.
        if (requestCode == PERSONINFO_CODE) {
            new AppSettingsDialog.Builder(this, getString(R.string.pzxykqxjqx)).setTitle(getString(R.string.qxsz)).setPositiveButton(getString(R.string.settings)).setNegativeButton(getString(R.string.cancel), null).setRequestCode(23).build().show();
        }
    }
}
