/*
 * Screen for entering a new bill or editing a stored one, chosen by the "type" and "id" extras of
 * the intent that opened it. onCreate sets the layout and ad banners, looks up the views, creates
 * the BillService, and fills the category spinner from the database types plus words from a raw
 * XML resource. Unless type is "main", it then copies the stored bill into the form. The save
 * button builds a Bill from the form and either updates or inserts it. A date picker fills the
 * date field, and a child screen for a new category returns its name through onActivityResult,
 * which appends it to the spinner.
 */
package cn.itcast.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.itcast.domain.Bill;
import cn.itcast.service.BillService;

import com.waps.AdView;
import com.waps.AppConnect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 添加页面
 */
public class AddActivity extends Activity {
    
    private static final String TAG = "AddActivity";

    /**
     * Created in onCreate before initSpinner, which reads the category map from it, and used again
     * by the save button.
     */
    BillService service = null;
    
    TextView addDate;
    
    TextView add_amount;
    
    Button add_type_button;
    
    Button add_button;
    
    Button back_button;
    
    TextView remark;
    
    Spinner spinner;
    
    /**
     * Text of the spinner's current selection, written by the selection listener and stored as the
     * bill type on save; it stays empty until a selection is reported.
     */
    String itemContent = "";
    
    /**
     * Mode read from the extras: "edit" makes save update billId, while any other value, including
     * "main", makes save insert a new bill.
     */
    String type = "";
    
    /**
     * Bill id from the extras; the menu screen passes 0 when it opens this screen in add mode.
     */
    Integer billId;
    
    /** 内容类型 */
    ArrayAdapter<String> adapter;
    
    ArrayList<String> items = new ArrayList<String>();
    
    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Any exception in setup is printed and the steps after it are skipped, so listeners
        // registered after the failing step are not attached.
        try
        {
            setContentView(R.layout.add);
            
            //添加广告
            AppConnect.getInstance(this);   
            
            LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);   
                    
            new AdView(this, bannerLayout).DisplayAd(30); 
            
            LinearLayout bannerLayout2 = (LinearLayout)findViewById(R.id.AdLinearLayout2);   
            
            new AdView(this, bannerLayout2).DisplayAd(30); 
            
            Button moreButton = (Button)findViewById(R.id.moreButton);
            moreButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    AppConnect.getInstance(AddActivity.this).showOffers(AddActivity.this);
                }
            });
            
            //实例化控件
            findViews();
            
            // findViews has already run, and the service has to exist before initSpinner below,
            // which calls getTypes on it.
            service = new BillService(this);
            
            //为控件注册事件监听器
            setListener();
            
            // Must come before the preload branch below, which looks up the stored type with
            // adapter.getPosition; the adapter is only created inside initSpinner.
            initSpinner();
            
            spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> adapterView, View view,
                        int selectedId, long id) {
                    // selectedId is the row position, so this reads the label text shown in that
                    // row.
                    itemContent = (String) adapterView.getItemAtPosition(selectedId);
                }

                // 没有选中时的处理
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.i(TAG, adapterView.getClass().getName());
                }

            });
            
            Bill bill = new Bill();
            
            //获取传送过来的值
            Intent intent = this.getIntent();
            Bundle bundle = intent.getExtras();  
            type = bundle.getString("type");
            // getInt gives 0 when the extra is absent.
            billId = bundle.getInt("id");
            
            // In any mode but "main" the stored bill is loaded and copied into the fields; its
            // type is matched against the spinner labels by text, so it is only preselected if it
            // equals one of the labels added in initSpinner.
            if (!("main".equals(type))) {
                bill = service.find(billId);
                addDate.setText(bill.getDate());
                // Concatenating with "" turns the numeric amount into text for the field, for
                // example 12.5 becomes "12.5".
                add_amount.setText(bill.getAmount() + "");
                remark.setText(bill.getRemark());
                int position = adapter.getPosition(bill.getType());
                spinner.setSelection(position);//显示
            }
            Log.i(TAG, type + "---" + billId);
            
            add_type_button.setOnClickListener(new OnClickListener() {
                
                public void onClick(View v) {
                    Intent intent = new Intent(AddActivity.this,
                            AddTypeActivity.class);
                    
                    // Request code 100 is not checked in onActivityResult, which treats any
                    // returned intent as a possible new category.
                    startActivityForResult(intent, 100);
                }
            });
            
            back_button.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Opens MainActivity with a plain intent; this screen is not finished first.
                    Intent intent = new Intent(AddActivity.this, MainActivity.class);
                    
                    startActivity(intent);
                }
            });
            
            add_button.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // A fresh Bill is built on each tap; the date text is taken as typed or as set
                    // by the date picker, with no format check here.
                    Bill bill = new Bill();
                    bill.setDate(addDate.getText().toString());
                    // The amount text must parse as a double. Empty or non-numeric text shows the
                    // failure toast and saves nothing.
                    try {
                        bill.setAmount(Double.valueOf(add_amount.getText().toString()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(AddActivity.this, R.string.fail, Toast.LENGTH_LONG).show();
                        return;
                    }
                    bill.setType(itemContent);
                    bill.setRemark(remark.getText().toString());
                    
                    boolean flag = false;
                    // Only "edit" updates, using the id from the extras; every other mode calls
                    // save, so each tap in add mode calls save again.
                    if ("edit".equals(type)) {
                        bill.setId(billId);
                        
                        flag = service.update(bill);
                    } else {
                        flag = service.save(bill);
                    }
                    
                    // flag is the service's success result; the form keeps its contents afterwards
                    // in both cases.
                    if (flag) {
                        Toast.makeText(AddActivity.this, R.string.success,
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AddActivity.this, R.string.fail,
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 初始化内容分类
     * @throws ParserConfigurationException 
     * @throws IOException 
     * @throws SAXException 
     */
    private void initSpinner() throws ParserConfigurationException, SAXException, IOException {
        // 取数据库里面的数据
        Map<String, String> map = this.service.getTypes();
        
        // Database types are already in map; each word's value attribute is then put with itself
        // as key, so a repeated word, or a word already stored under the same key, gives a single
        // spinner entry.
        InputStream xml = getResources().openRawResource(R.raw.words);
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document dom = builder.parse(xml, null);
        NodeList wordsList = dom.getElementsByTagName("word");
        
        System.out.println("words=" + wordsList);
        for (int i = 0; i < wordsList.getLength(); i++) {
            Element word = (Element) wordsList.item(i);
            String value = word.getAttribute("value");
            map.put(value, value);
        }
        xml.close();
        // 将可选内容展示给用户
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Labels are added in the map's iteration order, which depends on the Map implementation
        // returned by getTypes.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String,String> entry =(Map.Entry<String, String>)iterator.next();
            adapter.add(entry.getValue());
        }
        // The adapter object is kept in a field, so entries appended later by onActivityResult
        // show up in this same spinner.
        spinner.setAdapter(adapter);
    }

    /**
     * 实例化控件
     */
    private void findViews() {
        // Must run after setContentView, since every lookup uses an id from R.layout.add;
        // findViewById returns null for an id the layout does not contain.
        addDate = (TextView)findViewById(R.id.addDate);
        add_amount = (TextView)findViewById(R.id.add_amount);
        add_type_button = (Button)findViewById(R.id.add_type_button);
        add_button = (Button)findViewById(R.id.add_button);
        back_button = (Button)findViewById(R.id.back_button);
        remark = (TextView)findViewById(R.id.remark);
        spinner = (Spinner)findViewById(R.id.type);
    }

    /**
     * 为控件注册事件监听器
     */
    private void setListener() {
        // Tapping the date field opens a date picker, and dateSetListener writes the chosen date
        // back.
        addDate.setOnClickListener(dateClickListener);
    }

    /**
     * 对话框
     */
    private void openOptionsDialog() {
        new AlertDialog.Builder(this).setTitle("java培训").setCancelable(false)
                .setMessage("浏览星辰学堂网站?")// 设置内容
                .setPositiveButton("确认",// 设置确定按钮
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {

                            }
                        })
                .setNegativeButton("取消",// 设置取消按钮
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel(); // 对话框被中断
                            }
                        }).show();// 显示对话框
    }

    
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // This DatePicker is never shown; a new picker starts at the current date, so its
            // fields seed the dialog with today.
            final DatePicker datePicker = new DatePicker(AddActivity.this);
            new DatePickerDialog(AddActivity.this,
                    dateSetListener, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth()).show();
        }
    };

    /** 监听时间组件事件*/
    public OnDateSetListener dateSetListener = new OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {
            // monthOfYear is zero-based, hence the +1. Parts are zero-padded, so month index 0
            // and day 5 give "<year>-01-05".
            String date = new StringBuilder().append(year)
                    .append("-").append(monthOfYear < 9 ? "0" : "").append((monthOfYear + 1))
                    .append("-").append(dayOfMonth < 10 ? "0" : "").append(dayOfMonth).toString();
            System.out.println("date="+date);
            // The month pad test runs on the zero-based index, so index 8 gives "09" and index 9
            // gives "10"; the text goes into the field unchanged and save stores it as is.
            addDate.setText(date);
        }
    };
    
    protected void onActivityResult(int requestCode, int resultCode,
            Intent returnedIntent) 
    {
        try
        {
            // When the category screen is closed with its cancel button it sets no result, so
            // returnedIntent is null, this call throws, and the catch leaves the spinner as it
            // was.
            String result = returnedIntent.getStringExtra("result");
            // A name already in the spinner returns early, before super is called, so the same
            // label is never added twice.
            for (int i = 0; i < adapter.getCount(); i++) {
                String selected = adapter.getItem(i);
                if (result.equals(selected)) {
                    return;
                }
            }
            // An empty name, which the category screen returns when nothing was typed, is not
            // added.
            if (!result.equals("")) {
                adapter.add(result );
                int position = adapter.getPosition(result);   
                // Selecting the new entry lets the selection listener record it in itemContent for
                // the next save.
                spinner.setSelection(position);//显示
            }
            
            super.onActivityResult(requestCode, resultCode, returnedIntent);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
     }

}
