/*
 * Screen that asks for a new category name and hands it back to the caller. Save puts the field
 * text under the "result" extra with result code 900 and finishes; cancel finishes without setting
 * a result, so the caller receives no data intent.
 */
package cn.itcast.db;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.waps.AdView;
import com.waps.AppConnect;

public class AddTypeActivity extends Activity {
    
    private static final String TAG = "AddTypeActivity";
    
    Button cancel_button;
    
    Button save_type_button;
    
    EditText saveText;
    
    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.add_type);
        
        AppConnect.getInstance( this );
        
        LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);     
                                 
        new AdView(this, bannerLayout).DisplayAd(30);
        
        findViews();
        
        save_type_button.setOnClickListener(new OnClickListener() {
            
            public void onClick(View v) {
                String saveStr = "";
                // saveStr stays "" when getText() returns null; an empty field also yields ""
                // through toString, which AddActivity ignores.
                if (saveText.getText() != null && !"".equals(saveText.getText())) {
                    saveStr = saveText.getText().toString();
                }
                Intent returnedIntent = new Intent();
                returnedIntent.putExtra("result", saveStr);
                
                // AddActivity reads only the "result" extra and does not check this code.
                setResult(900, returnedIntent);
                
                finish();
            }
        });
        
        cancel_button.setOnClickListener(new OnClickListener() {
            
            public void onClick(View v) {
                
                finish();
            }
        });
    }
    
    /**
     * 实例化控件
     */
    private void findViews() {
        saveText = (EditText) findViewById(R.id.save_type);
        save_type_button = (Button) findViewById(R.id.save_type_button);
        cancel_button = (Button) findViewById(R.id.cancel_button);
    }
}
