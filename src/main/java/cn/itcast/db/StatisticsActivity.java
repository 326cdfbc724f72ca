/*
 * Read-only list of the bills that BillService.statistics returns, using the staitc_list layout
 * and statis_list_item rows, with an ad view in the AdLinearLayout container. No click listener is
 * registered here, so rows cannot be deleted from this screen.
 */
package cn.itcast.db;

import android.app.ListActivity;
import android.os.Bundle;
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

public class StatisticsActivity extends ListActivity{
	private static final String TAG="StatisticsActivity";
	private ListView listView;
	private BillService service;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If initData throws a RuntimeException, the ad is never attached and the stack trace is
		// only printed.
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
		setContentView(R.layout.staitc_list);
		service=new BillService(this);
		listView=super.getListView();
		List<Bill> bills = service.statistics();
		List<HashMap<String,Object>> data=new ArrayList<HashMap<String,Object>>();			
		for(Bill b : bills){
			HashMap<String,Object> item=new HashMap<String,Object>();
			// The id is stored, but the adapter below binds no view to it.
			item.put("id", b.getId());
			item.put("date", b.getDate());
			item.put("type", b.getType());
			item.put("amount", b.getAmount());
			data.add(item);
		}
		SimpleAdapter adapter=new SimpleAdapter(
				this,
				data,
				R.layout.statis_list_item,
				new String[]{"date","type","amount"},
				new int[]{R.id.date,R.id.type,R.id.amount});
		listView.setAdapter(adapter);
	}

}
