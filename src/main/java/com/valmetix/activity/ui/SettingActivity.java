/*
 * A settings screen whose views come from SettingAct. The font-size label is set from the stored
 * size. Clicks are routed by view id to the font-size screen, cache clearing, feedback, the WiFi
 * image switch or the recommend screen. The font-size screen is opened for request 2, and its
 * "size" extra updates the label. Cache clearing runs in the background. It deletes the cache
 * files and every preference, then restores the saved user data if logged in, the settings, and
 * the first-install and "leading" flags.
 */
package com.valmetix.activity.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmetix.activity.FeedBackActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.act.SettingAct;
import com.valmetix.activity.controller.CheckUpdateController;
import com.valmetix.http.HtmlUtils;
import com.valmetix.manager.SettingManager;
import com.valmetix.manager.UserManager;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.PreferenceUtils;

import java.util.List;

/**
 * 设置
 * 
 * 
 */
public class SettingActivity extends MActivity implements
        View.OnClickListener {

    private SettingAct act;
    private RelativeLayout mFontSizeBtn;
    private RelativeLayout mClearCacheBtn;
    private RelativeLayout mFeedbackBtn;
    private ImageView mSwitchWifiImg;
    private TextView mCacheSize;
    private boolean wifiImg;
    private CheckUpdateController updateController;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = new SettingAct(this);
        initViews();
        setListener();
    }

    private void initViews(){ 
        hideNextBtn();
        setTitle(R.string.text_setting_title);
          
        mFontSizeBtn = act.getmFontSizeBtn();
        mClearCacheBtn = act.getmClearCacheBtn();
        mFeedbackBtn = act.getmFeedbackBtn();
        mSwitchWifiImg = act.getmSwitchWifiImg();
        mCacheSize = act.getmCacheSize();
        TextView tv =(TextView) this.findViewById(R.id.fontSizeTv);
        // Sizes other than the big, middle and small values leave the label text from the layout.
        if(SettingManager.getFontSize(this) ==HtmlUtils.BIG_TEXT){
        	tv.setText("大");
        }else if(SettingManager.getFontSize(this) ==HtmlUtils.MIDDLE_TEXT){
        	tv.setText("中");
        }else if(SettingManager.getFontSize(this) ==HtmlUtils.SMALL_TEXT){
        	tv.setText("小");
        }
                   
        
    }
    
    @Override
    protected View getCenterView() {
        return inflater.inflate(R.layout.setting_layout, null); 
     }

    @Override
    protected View getBottomView() {
        return null;
    }

    @Override
    protected void next() {
    }

    @Override
    protected void back() {
         finish();
         overridePendingTransition(R.anim.unhold, R.anim.unfade);
     }
    
    private void setListener(){
    	mFontSizeBtn.setOnClickListener(this);
    	mClearCacheBtn.setOnClickListener(this);
    	mFeedbackBtn.setOnClickListener(this);
    	mSwitchWifiImg.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	if(id==R.id.contentSize){
    		fontSize();
    	}else if(id==R.id.clearCache){
    		clearCache();
    	}else if(id==R.id.feedback){
    		feedback();
    	}else if(id==R.id.switchWifiImg){
    		switchWifiImg();
    	}else if(id==R.id.rd_tuijian_rl){
    		//推荐界面
    		startActivity(new Intent(this, RecommendActivity.class)); 
    		overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left) ;
    		

    	}
    	
    }
    
    private void switchWifiImg(){
    	wifiImg = SettingManager.getWifiDownloadImage(this);
    	// The switch flips the stored value. When it was true, the off icon is shown and false is
    	// saved. When it was false, the on icon is shown and true is saved.
    	if(wifiImg){    		
    		mSwitchWifiImg.setImageDrawable(getResources().getDrawable(R.drawable.off));
    	}else{
    		mSwitchWifiImg.setImageDrawable(getResources().getDrawable(R.drawable.on));
    	}
    	SettingManager.setWifiDownloadImage(!wifiImg, this);
    }
     
     protected void onActivityResult(int requestCode, int resultCode,Intent intent) {
		// Request code 2 matches fontSize, and the label takes the screen's "size" extra as its
		// text.
		if(resultCode==RESULT_OK&&requestCode==2){
			Bundle bundle = intent.getExtras();
			TextView tv =(TextView) this.findViewById(R.id.fontSizeTv);
			tv.setText(bundle.getString("size"));
		}
    }
    
    private void fontSize(){
    	//字体设置 
		Intent intent = new Intent(this,FontSizeActivity.class);
		startActivityForResult(intent, 2);
		overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
    }

    private void clearCache() {
    	showDefaultDialog("正在清理中，请稍后！");
    	 // The deletion and preference work run in doInBackground off the main thread.
    	 // onPostExecute then closes the dialog and updates the views on the main thread.
    	 new AsyncTask<Boolean, Boolean, Boolean>() {

			@Override
			protected Boolean doInBackground(Boolean... params) {
				FileUtils.deleteAllCacheFile();
				// User info is read only when logged in, and it must be read along with the
				// settings before removeAllPreference wipes them.
				List<String> user=null;
				 boolean login =UserManager.isLogined(SettingActivity.this);
				if(login){					
					user=UserManager.getUserInfoList(SettingActivity.this);
				}
				List<String> setting=SettingManager.getSettingInfoList(SettingActivity.this);
				PreferenceUtils.removeAllPreference();
				// After the wipe, the first-install mark and the "leading" flag are written back
				// so that they survive clearing.
				UserManager.setFirstInstall(SettingActivity.this);
				PreferenceUtils.saveBoolPreference("leading", true, SettingActivity.this);
				if(login){
					UserManager.saveUserInfo(user, SettingActivity.this);
				}
				SettingManager.saveUserInfo(setting, SettingActivity.this);
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				dismissDefaultDialog();
				Toast.makeText(getApplicationContext(), "清理成功", Toast.LENGTH_SHORT).show();
				// The size label is set to "0B" directly, without measuring the cache again.
				mCacheSize.setText("0B");
			}
        	
        }.execute();
    }
    
    private void feedback() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
    }

}
