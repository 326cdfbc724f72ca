/*
 * Lists the bills that BillService.getScrollData2 returns for a date string passed in the
 * "trunDate" intent extra. Tapping a row deletes that bill at once, with no confirmation. initData
 * lays out turn_date_list, builds one map per bill and binds date, type and amount. The click
 * handler reads the row's id, calls service.delete, shows a toast and calls initData again to
 * rebuild the list.
 */
package cn.itcast.db;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

public class TurnDateListActivity extends ListActivity{
	private static final String TAG="TurnDateListActivity";
	private ListView listView;
	private BillService service;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			initData();
			
			/** 初始化积分广告*/
			AppConnect.getInstance(this);
			
			/**处理积分广告*/
			LinearLayout container = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
			AdView adView = new AdView(this, container);
			adView.DisplayAd(30);//在容器中显示广告
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	
	private void initData() {
		setContentView(R.layout.turn_date_list);
		 // The extra key is spelled "trunDate". The starting activity must use the same key,
		 // otherwise turnDate is null and null is what goes to getScrollData2.
		 String turnDate = this.getIntent().getStringExtra("trunDate");
		service=new BillService(this);
		listView=super.getListView();
		List<Bill> bills = service.getScrollData2(turnDate);
		List<HashMap<String,Object>> data=new ArrayList<HashMap<String,Object>>();			
		for(Bill b : bills){
			HashMap<String,Object> item=new HashMap<String,Object>();
			item.put("id", b.getId());
			item.put("date", b.getDate());
			item.put("type", b.getType());
			item.put("amount", b.getAmount());
			data.add(item);
		}
		SimpleAdapter adapter=new SimpleAdapter(
				this,
				data,
				R.layout.eidt_list_item,
				new String[]{"date","type","amount"},
				new int[]{R.id.date,R.id.type,R.id.amount});
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
	
	}
	
	private final class ItemClickListener implements AdapterView.OnItemClickListener{
		public void onItemClick(AdapterView<?> parent, final View view, int position,long id) {		
			try {
				ListView listView = (ListView) parent;
				HashMap<String,Object> item = (HashMap<String,Object>) listView.getItemAtPosition(position);
				Log.i(TAG, item.get("id").toString());
				// Stays false when the id is blank, so a blank id gives the failure toast with no
				// delete attempt.
				boolean flag=false;
				String billId = item.get("id").toString();
				if(!(null==billId || "".equals(billId.trim()))){
					flag=service.delete(Integer.valueOf(billId));
				}
				if(flag){
					Toast.makeText(TurnDateListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(TurnDateListActivity.this, "删除失败", Toast.LENGTH_LONG).show();
				}
				// Rebuilds the layout and the list from the service after every tap, whether or
				// not a row was removed.
				initData();
			} catch (NumberFormatException e) {
				// Only a NumberFormatException from parsing the id is caught here; any other
				// exception thrown in the handler propagates.
				e.printStackTrace();
			}
		}
		
	}

}
