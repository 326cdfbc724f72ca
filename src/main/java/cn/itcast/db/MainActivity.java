/*
 * Home screen: a grid of menu entries read from a raw XML resource, each opening another screen or
 * dialog when tapped. onCreate parses every string element, keeps those whose status attribute is
 * "1", picks an icon from the name attribute and uses the value attribute as the label, then binds
 * icon and label to the grid cells. The click listener dispatches on that label, accepting either
 * the English word or its Chinese text, so a label matching neither only sets the title. The date
 * listener formats a picked date and opens TurnDateListActivity with it.
 */
package cn.itcast.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.waps.AdView;
import com.waps.AppConnect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 主页面
 */
public class MainActivity extends Activity {
    
    ArrayList<String> items = new ArrayList<String>();
    
    /**
     * One map per shown menu entry, keyed ItemImage and ItemText; the grid adapter reads this list
     * directly, so its order is the order of the grid cells.
     */
    ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>(); // 存放文字、图片信息
    
    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // An exception anywhere in loading is printed, and if it happens before the adapter is set
        // the grid stays empty.
        try
        {
            setContentView(R.layout.main);
            
            //添加广告
            AppConnect.getInstance(this);
            
            LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
                                 
            new AdView(this, bannerLayout).DisplayAd(30);
            
            GridView gridview = (GridView) findViewById(R.id.gridview);
            
            // 读取菜单配置
            InputStream xml = getResources().openRawResource(R.raw.strings);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document dom = builder.parse(xml, null);
            // Every string element in the resource is a candidate entry, taken in document order,
            // which becomes the grid order.
            NodeList wordsList = dom.getElementsByTagName("string");
            
            System.out.println("words=" + wordsList);
            for (int i = 0; i < wordsList.getLength(); i++) {
                Element word = (Element) wordsList.item(i);
                
                String status = word.getAttribute("status");
                // Only status "1" entries are shown; any other status, or none, skips the element.
                if ("1".equals(status)) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    
                    // name only picks the icon; value becomes the label, and the click listener
                    // later matches on the label, not on name.
                    String name = word.getAttribute("name");
                    String value = word.getAttribute("value");
                    
                    if ("add".equals(name)) {
                        map.put("ItemImage", R.drawable.add);
                        map.put("ItemText", value);
                    } else if ("edit".equals(name)) {
                        map.put("ItemImage", R.drawable.edit);
                        map.put("ItemText", value);
                    } else if ("delete".equals(name)) {
                        map.put("ItemImage", R.drawable.delete);
                        map.put("ItemText", value);
                    } else if ("about".equals(name)) {
                        map.put("ItemImage", R.drawable.about);
                        map.put("ItemText", value);
                    } else if ("exit".equals(name)) {
                        map.put("ItemImage", R.drawable.exit);
                        map.put("ItemText", value);
                    } else if ("export".equals(name)) {
                        map.put("ItemImage", R.drawable.export);
                        map.put("ItemText", value);
                    } else if ("setting".equals(name)) {
                        map.put("ItemImage", R.drawable.setting);
                        map.put("ItemText", value);
                    } else if ("show".equals(name)) {
                        map.put("ItemImage", R.drawable.show);
                        map.put("ItemText", value);
                    } else if ("sort".equals(name)) {
                        map.put("ItemImage", R.drawable.sort);
                        map.put("ItemText", value);
                    } else if ("turnDate".equals(name)) {
                        map.put("ItemImage", R.drawable.turn_date);
                        map.put("ItemText", value);
                    } else if ("intervalStatistics".equals(name)) {
                        map.put("ItemImage", R.drawable.interval_statistics);
                        map.put("ItemText", value);
                    } else if ("statistics".equals(name)) {
                        map.put("ItemImage", R.drawable.statistics);
                        map.put("ItemText", value);
                    }
                    
                    // A name matching no branch still adds its map, which is empty, so it still
                    // takes a grid cell.
                    lstImageItem.add(map);
                }
            }
            xml.close();
            
            // ItemImage holds a drawable id and ItemText a string; SimpleAdapter binds them to
            // R.id.ItemImage and R.id.ItemText by index.
            SimpleAdapter saImageItems = new SimpleAdapter(this,
                    lstImageItem,// 数据来源
                    R.layout.night_item,// night_item的XML文件里面的ImageView和TextView ID
                    new String[] { "ItemImage", "ItemText" }, new int[] {
                            R.id.ItemImage, R.id.ItemText });
    
            gridview.setAdapter(saImageItems);
            
            gridview.setOnItemClickListener(new ItemClickListener());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    protected void onActivityResult(int requestCode, int resultCode,
            Intent returnedIntent) 
    {
         String result = returnedIntent.getStringExtra("result");
         Toast.makeText(this, result, Toast.LENGTH_LONG).show();
         
         super.onActivityResult(requestCode, resultCode, returnedIntent);
     }
    
    /** 
     * 日期监听器
     */
    public OnDateSetListener listener = new OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {
            // monthOfYear is zero-based, hence the +1. Parts are zero-padded, so month index 11
            // and day 3 give "<year>-12-03".
            String date = new StringBuilder().append(year)
                    .append("-").append(monthOfYear < 9 ? "0" : "").append((monthOfYear + 1))
                    .append("-").append(dayOfMonth < 10 ? "0" : "").append(dayOfMonth).toString();
            System.out.println("date="+date);
            
            Intent turnDateIntent = new Intent(
                    MainActivity.this, TurnDateListActivity.class);
            
            Bundle bundle = new Bundle();

            // The date goes under the key "trunDate"; the receiving screen has to read it by
            // exactly that spelling.
            bundle.putString("trunDate", date); // 压入数据

            turnDateIntent.putExtras(bundle);

            startActivity(turnDateIntent);
        }
    };
    
    /**
     * 点击监听器
     */
    class ItemClickListener implements OnItemClickListener {
        /**
         * The label text alone decides the action; each branch accepts either the English word or
         * the Chinese text for the same entry.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            HashMap<String, Object> item = (HashMap<String, Object>) parent
                    .getItemAtPosition(position);
            // item is the row map built in onCreate, so ItemText is the value attribute from the
            // XML.
            String name = (String) item.get("ItemText");
            if ("add".equals(name)
                    || "新增".equals(name)) {
                Intent addIntent = new Intent(MainActivity.this,
                        AddActivity.class);
                Bundle bundle = new Bundle();  
                //向Bundle对象存放数据   
                bundle.putString("type", "main");   
                // Type "main" with id 0 puts AddActivity into add mode, where save inserts a new
                // bill.
                bundle.putInt("id", 0);  
                //把Bundle类型参数赋给Intent对象 
                addIntent.putExtras(bundle);
                
                // A negative request code means Android returns no result to this screen, the same
                // as a plain startActivity.
                startActivityForResult(addIntent, -1);
            } else if ("edit".equals(name)
                    || "编辑".equals(name)) {
                Intent editIntent = new Intent(
                        MainActivity.this, EditActivity.class);
                // EditActivity and DeleteActivity are started without extras.
                startActivityForResult(editIntent, -1);
            } else if ("delete".equals(name)
                    || "删除".equals(name)) {
                Intent deleteIntent = new Intent(
                        MainActivity.this,
                        DeleteActivity.class);
                startActivityForResult(deleteIntent, -1);
            } else if ("about".equals(name)
                    || "关于".equals(name)) {
                // Cancelable and without buttons, so the back key is the way to close it.
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.about_title).setCancelable(
                                true).setMessage(R.string.about_content).show();
            } else if ("exit".equals(name)
                    || "退出".equals(name)) {
                // Not cancelable: YES finishes this screen, NO only closes the dialog.
                new AlertDialog.Builder(MainActivity.this).setCancelable(
                        false).setMessage(R.string.exit_tip).
                        setPositiveButton(R.string.YES,
                                // 设置确定按钮
                                new DialogInterface.OnClickListener() 
                                {
                                    public void onClick(DialogInterface dialogInterface,
                                            int which) 
                                    {
                                        MainActivity.this.finish();
                                    }
                                }).setNegativeButton(R.string.NO,
                                // 设置取消按钮
                                new DialogInterface.OnClickListener() 
                                {
                                    public void onClick(DialogInterface dialog,
                                            int id) 
                                    {
                                        dialog.cancel(); // 对话框被中断
                                    }
                                }).show();
            } else if ("export".equals(name)
                    || "导出".equals(name)) {
                // export, show and setting all open the same AppConnect offers screen.
                AppConnect.getInstance(MainActivity.this).showOffers(MainActivity.this);
            } else if ("show".equals(name)
                    || "显示".equals(name)) {
                AppConnect.getInstance(MainActivity.this).showOffers(MainActivity.this);
            }  else if ("setting".equals(name)
                    || "设置".equals(name)) {
                AppConnect.getInstance(MainActivity.this).showOffers(MainActivity.this);
            } else if ("sort".equals(name)
                    || "排序".equals(name)) {
                // In the callback, which is the index into this array, 0, 1 or 2 in the order
                // listed, and it is passed to SortActivity as the int extra "type".
                String[] items = {"类型","金额","日期"};
                
                new AlertDialog.Builder(MainActivity.this).setTitle(R.string.select_sort_type).setItems(items, 
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,int which) 
                            {
                                Intent sortIntent = new Intent(
                                        MainActivity.this, SortActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", which);
                                sortIntent.putExtras(bundle);
                                
                                startActivity(sortIntent);
                                
                                // Closes the list dialog after SortActivity has been started.
                                dialog.cancel();
                            }
                        }).show();
            } else if ("intervalStatistics".equals(name)
                    || "区间统计".equals(name)) {
                Intent interStisIntent = new Intent(
                        MainActivity.this, InterStatsQueryActivity.class);
                // The statistics screens are also started with request code -1, so no result comes
                // back from them either.
                startActivityForResult(interStisIntent, -1);
            }  else if ("statistics".equals(name)
                    || "统计".equals(name)) {
                Intent stisIntent = new Intent(
                        MainActivity.this, StatisticsActivity.class);
                startActivityForResult(stisIntent, -1);
            } else if ("turnDate".equals(name)
                    || "转到日期".equals(name)) {
                // A throwaway DatePicker supplies today's date to seed the dialog; the chosen date
                // is handed to listener.
                final DatePicker datePicker = new DatePicker(MainActivity.this);
                new DatePickerDialog(MainActivity.this,
                        listener, datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth()).show();
            }
            
            // Runs after every tap, including ones that only show a dialog or match no branch, so
            // the title always becomes the tapped label.
            MainActivity.this.setTitle((String) item.get("ItemText"));
        }
    }
}
