/*
 * Form screen that returns the text typed into the save_type field to the activity that started it
 * for a result. findViews must run after setContentView so the fields resolve against the
 * turn_date_query layout. The button click puts the text under the "result" extra, sets result
 * code 900 and finishes.
 */
package cn.itcast.db;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.waps.AdView;
import com.waps.AppConnect;

public class TurnDateQueryActivity extends Activity {
	private static final String TAG="TurnDateActivity";
	EditText saveText;
    Button save_type_button;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            setContentView(R.layout.turn_date_query);
        	findViews();
        	/** 初始化积分广告*/
			AppConnect.getInstance(this);
			
			/**处理积分广告*/
			LinearLayout container = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
			AdView adView = new AdView(this, container);
			adView.DisplayAd(30);//在容器中显示广告
        	
        	save_type_button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String type="";
					// type stays an empty string when getText returns null.
					if(!(saveText.getText()==null || "".equals(saveText.getText()))){
						type=saveText.getText().toString();
					}
					Intent data = new Intent();
					data.putExtra("result", type);
                    // The caller must check for result code 900, not RESULT_OK, to pick up the
                    // "result" extra.
                    setResult(900,data);
					TurnDateQueryActivity.this.finish();
				}
			});
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
    
    private void findViews(){
    	saveText = (EditText) findViewById(R.id.save_type);
    	save_type_button=(Button)findViewById(R.id.save_type_button);
    } 
    
}
