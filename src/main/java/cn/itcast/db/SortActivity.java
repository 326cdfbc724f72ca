/*
 * Shows the bills that BillService.getSortData returns for the "type" in the starting intent, and
 * deletes one after a confirmation dialog. onCreate builds the list through initData and then
 * attaches an ad view to the AdLinearLayout container. Each list row is a map whose id entry
 * ItemClickListener reads back. After a delete, initData runs again so the list is rebuilt from
 * the service.
 */
package cn.itcast.db;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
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

public class SortActivity extends ListActivity{
	private static final String TAG="SortActivity";
	private ListView listView;
	private BillService service;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A RuntimeException from initData or from the ad setup is only printed, so a failure in
		// initData also skips the ad setup.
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
		setContentView(R.layout.edit_list);
		
		 // Falls back to 1 when the intent carries no "type" extra.
		 int type = this.getIntent().getIntExtra("type", 1);
		
		service=new BillService(this);
		listView=super.getListView();
		
		List<Bill> bills = service.getSortData(type);//获取查询数据
		// Each row keeps the bill id even though the adapter shows only date, type and amount,
		// because the click handler needs the id to delete.
		List<HashMap<String,Object>> data=new ArrayList<HashMap<String,Object>>();			
		for(Bill b : bills){
			HashMap<String,Object> item=new HashMap<String,Object>();
			item.put("id", b.getId());
			item.put("date", b.getDate());
			item.put("type", b.getType());
			item.put("amount", b.getAmount());
			data.add(item);
		}
		// The from keys and the to view ids pair by position: "date" fills R.id.date, "type" fills
		// R.id.type and "amount" fills R.id.amount in each eidt_list_item row.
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
				// Declared final so the anonymous dialog listener below can read it.
				final String billId = item.get("id").toString();
				if(!(null==billId || "".equals(billId.trim()))){
					// The dialog is not cancelable, so back or an outside touch does not dismiss
					// it and the user must choose YES or NO.
					new AlertDialog.Builder(SortActivity.this)
					.setCancelable(false)
					.setMessage(R.string.delete_tip)
					.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i){
							// Integer.valueOf parses the id text, so a row whose id is 12 deletes
							// bill 12.
							boolean flag = service.delete(Integer.valueOf(billId));
							if(flag){
								Toast.makeText(SortActivity.this, R.string.success, Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(SortActivity.this, R.string.fail, Toast.LENGTH_LONG).show();
							}
							// Reloads the rows whether the delete succeeded or not, so the list
							// shows what the service now holds.
							initData();
						}
					})
					.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
				}
				
			} catch (Exception e) {
				// Any exception while reading the row or building the dialog ends here with an
				// init_error toast, for example a row with no id entry, which fails at toString.
				e.printStackTrace();
				Toast.makeText(SortActivity.this, R.string.init_error, Toast.LENGTH_LONG).show();
			}
			
		}
		
	}

}
