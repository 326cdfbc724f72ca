/*
 * List screen that shows the bills returned by the service and deletes one after the user
 * confirms. initData sets the layout, builds one map per bill, binds date, type and amount to the
 * row views, and attaches the click listener. A click reads the id kept in the row map, asks for
 * confirmation, calls service.delete, shows a toast with the outcome and reruns initData so the
 * list is rebuilt from the database.
 */
package cn.itcast.db;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.itcast.domain.Bill;
import cn.itcast.service.BillService;

import com.waps.AdView;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeleteActivity extends ListActivity {
    private static final String TAG = "DeleteActivity";
    
    private BillService service;
    private ListView listView; 

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            // Must run before the banner lookup, because it sets the content view that contains
            // AdLinearLayout.
            initData();
            
            AppConnect.getInstance( this );
            
            LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);     
                                     
            new AdView(this, bannerLayout).DisplayAd(30);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 初始化数据
     */
    private void initData() {
        // Called again after each delete, so it rebuilds everything: the content view, the
        // service, the adapter and the click listener.
        setContentView(R.layout.edit_list);
        service = new BillService(this);
        // 获得列表组件
        listView = this.getListView();
        List<Bill> billList = service.getScrollData("", 0, Integer.MAX_VALUE);
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (Bill bill : billList) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The id is stored in each row map but not bound to any view, so the click handler can
            // tell which bill a row stands for.
            map.put("id", bill.getId());
            map.put("date", bill.getDate());
            map.put("type", bill.getType());
            map.put("amount", bill.getAmount());
            data.add(map);
        }

        // The key and view id arrays pair up by index: date to R.id.date, type to R.id.type,
        // amount to R.id.amount.
        SimpleAdapter adapter = new SimpleAdapter(this, data,
                R.layout.eidt_list_item, new String[] { "date", "type",
                        "amount" }, new int[] { R.id.date, R.id.type,
                        R.id.amount });
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener());
    }
    
    private final class ItemClickListener implements OnItemClickListener {

        public void onItemClick(AdapterView<?> adapterView, View v, int position,
                long id) {
            try {
                ListView listView = (ListView) adapterView;
                HashMap<String, Object> map = (HashMap<String, Object>) listView
                        .getItemAtPosition(position);
                Log.i(TAG, map.get("id").toString());
                // A row map without an id throws here and ends in the catch with the init_error
                // toast; a blank id shows no dialog at all.
                final String billId = map.get("id").toString();
                if (null != billId && !"".equals(billId.trim())) {
                    // 对话框
                    new AlertDialog.Builder(DeleteActivity.this).setCancelable(false).
                    setMessage(R.string.delete_tip).
                    setPositiveButton(R.string.YES,
                            // 设置确定按钮
                            new DialogInterface.OnClickListener() 
                            {
                                public void onClick(DialogInterface dialogInterface, int which) 
                                {
                                    // billId is the id text from the row map, parsed back to an
                                    // Integer for the service.
                                    boolean flag = service.delete(Integer.valueOf(billId));
                                    if (flag) {
                                        Toast.makeText(DeleteActivity.this,
                                                R.string.success, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(DeleteActivity.this,
                                                R.string.fail, Toast.LENGTH_LONG).show();
                                    }
                                    
                                    // Runs whether or not the delete succeeded, so the list is
                                    // always reloaded after a YES.
                                    initData();
                                }
                            }).setNegativeButton(R.string.NO,// 设置取消按钮
                        new DialogInterface.OnClickListener() 
                        {
                            public void onClick(DialogInterface dialog, int id) 
                            {
                                dialog.cancel(); // 对话框被中断
                            }
                        }).show();// 显示对话框
                }
                
            } catch (Exception e) {
                e.printStackTrace();
                // Covers failures while reading the row or building the dialog; the deletion
                // itself runs later, in the dialog callback.
                Toast.makeText(DeleteActivity.this, R.string.init_error, Toast.LENGTH_LONG).show();
            }
        }

    }
}
