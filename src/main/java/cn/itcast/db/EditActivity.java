/*
 * Shows every bill from BillService as a list row with its date, type and amount, and opens
 * AddActivity in edit mode when a row is tapped. onCreate first runs initData, which sets the
 * layout, builds the rows and attaches the click listener, and then sets up the ad connection and
 * banner. The row HashMaps are shared by the adapter and the click listener, which reads back the
 * "id" key that is never shown on screen.
 */
package cn.itcast.db;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.itcast.domain.Bill;
import cn.itcast.service.BillService;

import com.waps.AdView;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑页面: lists the bills; a tap opens AddActivity on that bill.
 */
public class EditActivity extends ListActivity {
    private BillService service;
    private ListView listView; 

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any RuntimeException from loading data or setting up ads is only printed, so the screen
        // can open partly built instead of closing.
        try
        {
            initData();
            
            AppConnect.getInstance( this );
            
            // This lookup works only because initData has already set the edit_list layout that
            // holds the banner container.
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
        setContentView(R.layout.edit_list);
        service = new BillService(this);
        // 获得列表组件
        listView = this.getListView();
        List<Bill> billList = service.getScrollData("", 0, Integer.MAX_VALUE);
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (Bill bill : billList) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The id is not bound to any view. The click handler hands it to AddActivity.
            map.put("id", bill.getId());
            map.put("date", bill.getDate());
            map.put("type", bill.getType());
            map.put("amount", bill.getAmount());
            data.add(map);
        }

        // The keys array and the view-id array pair up by position, so "date" fills R.id.date,
        // "type" fills R.id.type and "amount" fills R.id.amount.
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
            // getItemAtPosition returns the same map built in initData, which is why this
            // unchecked cast holds.
            HashMap<String, Object> map = (HashMap<String, Object>) adapterView
                    .getItemAtPosition(position);
            Intent editIntent = new Intent(EditActivity.this, AddActivity.class);
            Bundle bundle = new Bundle();
            // "edit" makes AddActivity load this bill and update it on save.
            bundle.putString("type", "edit");
            // Unboxing throws a NullPointerException if the stored id is null.
            bundle.putInt("id", (Integer) map.get("id"));
            editIntent.putExtras(bundle);
            startActivity(editIntent);
        }

    }
}
