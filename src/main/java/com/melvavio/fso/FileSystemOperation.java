/*
 * Shows a dialog that browses local storage and reports the chosen folder or file to an
 * OnSelectDirectoryListener. Directory listings come from the native FileSystem helper, which
 * fills its shared NATIVE_DIR_FILE_LIST. Each listing is sorted by a byte comparator, reordered so
 * directories come before files, and shown through ListViewAdapter. Row taps and long presses read
 * the absolute path stored as the row text's tag, then either open that directory or, in import
 * mode, confirm the file. Call showFileListDialog to fill the first listing and then show the
 * dialog; the touch listener drives OK, Back, Exit and the recent-images entry.
 */
package com.melvavio.fso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisaria.librarycommonbase.R;
import com.melvavio.fso.natives.FileSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.Timer;
import java.util.TreeMap;

/**
 *   结合JNI实现本地目录之下的文件浏览。
 */
public class FileSystemOperation {

	private static final String TAG = FileSystemOperation.class.getSimpleName();
	
	private static final int MSG_NORMAL_DIR_FILE_ENTER = 1;
	private static final int MSG_NEARLY_FILE_ENTER = 2;
	
	private FileSystemOperation operation;
	
	/**
	 * Static fields, so every instance shares one slot; onItemClick fills it just before posting
	 * MSG_NORMAL_DIR_FILE_ENTER, and the handler reads it back when that message runs.
	 */
	private static class AdapterViewObjectBundle{	//用于记住点击时的那些对象，以便更新其颜色
		public static AdapterView parent;
		public static View view;
		public static int position;
		public static long id;
	}
	
	private ListViewAdapter adapter;
	
	private AdapterCallBack adapterCallBack;
	
	private String lastFilePath;		//当前目录的上一级目录路径
	private String selectedDirectory;		//单击选中的目录
	private String selectedFile;
	
	private ArrayList<String> listDirectoryName;	//子目录名称list
	private ArrayList<String> listDirectoryPath;	//子目录路径list
	
	private TreeMap<String, String> mapDirNameAndPath; 
	
	private TextView tvNearlyImage;
	private Button btn_Ok, btn_Back, btn_Exit;
	
	private ListView listView;
	
	private LinearLayout linearLayout1, linearLayout2;
	
	private Context context;
	private Timer doubleClickTimer;
	private AlertDialog dialog;
	private AlertDialog.Builder builder;
	private OnSelectDirectoryListener onSelectDirectoryListener;
	
	public Handler importImageFromPublicHandler;
	
	private boolean isShowNearlyImages = false;
	private int countClick = 0;
	private int countTime = 0;
	
	private String title = "";	//dialog title 
	private int flag = 0;	//0 means normal file io, 1 means import image file 
	
	private int height1;
	private int height2;
	
	/**
	 * The context is cast to Activity in setDialogLayout, so it must be one. flag has to be set
	 * before setDialogLayout, which uses it to show or hide the recent-images entry, and initViews
	 * needs the listView that setDialogLayout looks up.
	 */
	public FileSystemOperation(final Context context, final int flag, OnSelectDirectoryListener onSelectDirectoryListener) {
		this.flag = flag;
		if(flag == 1) title = "请选择要导入的 “有效图片文件”";
		else title = "请选择要导出到的 “文件夹”";
		
		this.context = context;
		this.onSelectDirectoryListener = onSelectDirectoryListener;
		
		Resources res = context.getResources();
		// For example, a 1920-pixel-high screen gives height1 = 1280 and height2 = 213, using
		// integer division.
		height1 = res.getDisplayMetrics().heightPixels * 2/3;
		height2 = height1/6;
		
		setDialogLayout(context);
		initViews();
	}
	
	/**
	 * Created without a Looper argument, so it runs on the looper of the thread that built this
	 * object; messages carry no payload and rely on AdapterViewObjectBundle and the fields.
	 */
	private Handler thisHandler = new Handler(){	
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_NORMAL_DIR_FILE_ENTER:
				ViewGroup linearLayout = (ViewGroup)AdapterViewObjectBundle.view;
				TextView tv = (TextView)linearLayout.getChildAt(1);
				String selectedDirectory = (String) tv.getTag();
				File file = new File(selectedDirectory);
				
				if (file.isDirectory()) {
					setFileListContinue(selectedDirectory);	//进入该目录
				}else{
					// callOnClick runs the OnClickListener set in setDialogLayout, not the touch
					// listener, so it dismisses the dialog and reports selectedDirectory, which
					// onItemClick set to this file's path.
					if(flag == 1){		//导入模式下选中文件时，直接确认
						judgeIsEndWithJPG(selectedDirectory);	
						btn_Ok.callOnClick();
					}
				}
				AdapterViewObjectBundle.view.setBackgroundColor(Color.argb(33, 88, 88, 88));
				
				int count = AdapterViewObjectBundle.parent.getChildCount();
				for (int i = 0; i < count; i++) {	//把其余 View 的 backgroundColor 设置为透明色
					View view = AdapterViewObjectBundle.parent.getChildAt(i);
					if (view == AdapterViewObjectBundle.view) {
						continue;
					}
					view.setBackgroundColor(Color.TRANSPARENT);
				}
				break;
				
			case MSG_NEARLY_FILE_ENTER:
				// The forward and the dismiss both happen only when an outside handler has been
				// assigned; it receives an empty message with what = 0.
				if(importImageFromPublicHandler != null){
					importImageFromPublicHandler.sendEmptyMessage(0);
					dialog.dismiss();
				}
				break;
			}
		}
		
	};
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ViewGroup linearLayout = (ViewGroup)view;
			TextView tv = (TextView)linearLayout.getChildAt(1);
			// The row's TextView at child index 1 carries the absolute path as its tag, set in
			// ListViewAdapter.getView.
			selectedDirectory = (String) tv.getTag();
			
			//高亮点击到的View
			view.setBackgroundColor(Color.argb(33, 88, 88, 88));
			
			int count = parent.getChildCount();
			for(int i=0; i<count; i++){
				View _view = parent.getChildAt(i);
				if(_view == view)continue;	//若是点击到的，跳过。保留其现有的背景色。
				_view.setBackgroundColor(Color.TRANSPARENT);
			}
			
			AdapterViewObjectBundle.parent = parent;
			AdapterViewObjectBundle.view = view;
			AdapterViewObjectBundle.position = position;
			AdapterViewObjectBundle.id = id;
			
			thisHandler.sendEmptyMessage(MSG_NORMAL_DIR_FILE_ENTER);	
		}
	};
	
	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			ViewGroup linearLayout = (ViewGroup)view;
			TextView tv = (TextView)linearLayout.getChildAt(1);
			selectedDirectory = (String) tv.getTag();
			
			File file = new File(selectedDirectory);
			if (file.isDirectory()) {
				setFileListContinue(selectedDirectory);
			}else{
				if(flag == 1){
					judgeIsEndWithJPG(selectedDirectory);
					btn_Ok.callOnClick();
				}
			}
			
			view.setBackgroundColor(Color.argb(33, 88, 88, 88));
			
			int count = parent.getChildCount();
			for(int i=0; i<count; i++){
				View _view = parent.getChildAt(i);
				if(_view == view)continue;	//与上面的，相同；
				_view.setBackgroundColor(Color.TRANSPARENT);
			}
			
			return true;
		}
	};
	
	/**
	 * Returning true consumes every touch, so the buttons' click listeners never run from a real
	 * touch; all button actions happen here on ACTION_DOWN, and ACTION_UP only restores the black
	 * text.
	 */
	private View.OnTouchListener onDialogButtonTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				((TextView)view).setTextColor(Color.argb(33, 88, 88, 88));
				isShowNearlyImages = false;
				if(view == btn_Ok){
					dialog.dismiss();
					// An empty, blank or "/" selection is reported as "/sdcard/", so the listener
					// always gets a non-empty path.
					if(selectedDirectory == null || "".equals(selectedDirectory.trim()) || File.separator.equals(selectedDirectory.trim())){
						selectedDirectory = "/sdcard/";
					}
					onSelectDirectoryListener.onSelectedFinish(selectedDirectory);
					tvNearlyImage.setBackgroundColor(Color.TRANSPARENT);
					break;
				}if(view == btn_Back){
					// selectedDirectory is "/" right after setFileListFirst, so pressing Back on
					// the first listing closes the dialog instead of going up a level.
					if(!"/".equals(selectedDirectory.trim())){
						setFileListContinue(lastFilePath);
					}else{
						dialog.dismiss();
					}
					countClick = 0;	countTime = 0;
					tvNearlyImage.setBackgroundColor(Color.TRANSPARENT);
					break;
				}if(view == btn_Exit){
					dialog.dismiss();
					tvNearlyImage.setBackgroundColor(Color.TRANSPARENT);
					break;
				}if(view == tvNearlyImage){
					isShowNearlyImages = true;	//此处用到的 boolean 变量操作；
					thisHandler.sendEmptyMessage(MSG_NEARLY_FILE_ENTER);
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				((TextView)view).setTextColor(Color.BLACK);
				break;
			}
			return true;
		}
	};
	
	/**
	 * Adds up the signed bytes of both names from the start and stops at the first index where the
	 * running sums differ. Because the sums match up to that index, this amounts to comparing the
	 * first differing bytes: "ba" against "ab" gives 98 > 97, so 1. With Android's default UTF-8
	 * encoding, the bytes of non-ASCII characters are negative, so such names sort before ASCII
	 * names.
	 */
	private Comparator<String> comparetor = new Comparator<String>() {
		
		@Override
		public int compare(String arg0, String arg1) {
			//不可 arg0.length 、arg1.length 进行比较，会导致汉字短，而字母多的，跑到后面.
			int flag = 0;
			byte[] bytes1 = arg0.getBytes();
			byte[] bytes2 = arg1.getBytes();
			int length1 = bytes1.length;
			int length2 = bytes2.length;
			
			int minLength = length1 > length2 ? length2 : length1;
			
			int sum1 = 0;
			int sum2 = 0;
			for (int i = 0; i < minLength; i++) {
				sum1 += bytes1[i];
				sum2 += bytes2[i];
				if (sum1 > sum2) {
					flag = 1; break;
				}
				else if(sum1 < sum2){
					flag = -1; break;
				}
			}	
			
			// When one name's bytes are a prefix of the other's, such as "ab" and "abc", the
			// shorter name sorts first, so TreeMap keeps both as separate keys.
			if (flag == 0 && length1 != length2) {
				flag = length1 > length2 ? 1 : -1;
			}
			return flag;
		}
	};
	
	//配置本地目录文件浏览的 dialog;
	private void setDialogLayout(Context context) {
		// The row layout, list and buttons are inflated once per instance, and every dialog built
		// by ShowDialog reuses this same linearLayout1.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		linearLayout1 = (LinearLayout) inflater.inflate(R.layout.layout_for_file_io,null);
		
		tvNearlyImage = (TextView) linearLayout1.findViewById(R.id.tv_file_io_public);
		listView = (ListView) linearLayout1.findViewById(R.id.lv_file_io_data);
		btn_Ok = (Button) linearLayout1.findViewById(R.id.btn_file_io_ok);
		btn_Back = (Button) linearLayout1.findViewById(R.id.btn_file_io_last);
		btn_Exit = (Button) linearLayout1.findViewById(R.id.btn_file_io_exit);
		
		if(flag == 1){
			tvNearlyImage.setVisibility(View.VISIBLE);
		}else{
			tvNearlyImage.setVisibility(View.GONE);
		}
		tvNearlyImage.setOnTouchListener(onDialogButtonTouchListener);
		btn_Ok.setOnTouchListener(onDialogButtonTouchListener);
		// Only callOnClick from a row selection reaches this listener, because the touch listener
		// consumes real touches.
		btn_Ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				isShowNearlyImages = false;
				dialog.dismiss();
				if(selectedDirectory == null || "".equals(selectedDirectory.trim()) || File.separator.equals(selectedDirectory.trim())){
					selectedDirectory = "/sdcard/";
				}
				onSelectDirectoryListener.onSelectedFinish(selectedDirectory);
				tvNearlyImage.setBackgroundColor(Color.TRANSPARENT);
			}
		});
		btn_Back.setOnTouchListener(onDialogButtonTouchListener);
		btn_Exit.setOnTouchListener(onDialogButtonTouchListener);
	}
	
	
	private void initViews() {
		listView.setOnItemClickListener(onItemClickListener);
		listView.setOnItemLongClickListener(onItemLongClickListener);
		
		countClick = 0;
		countTime = 0;
	}

	// 首次获取本地文件列表
	private void setFileListFirst() {
		// The native helper appends into the shared static list, so it is cleared before each call
		// to keep an earlier listing out.
		FileSystem.NATIVE_DIR_FILE_LIST.clear();
		
		FileSystem.listFiles(Environment
				.getExternalStorageDirectory().getAbsolutePath());	//通过jni获取外部存储目录下的文件列表
		ArrayList<File> filelist = FileSystem.NATIVE_DIR_FILE_LIST;
		// If the list is null, tries the parent of the external storage path, then the storage
		// path itself.
		if(filelist == null){
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			String _path = path.substring(0, path.lastIndexOf(File.separator));
			FileSystem.NATIVE_DIR_FILE_LIST.clear();
			FileSystem.listFiles(_path);
			filelist = FileSystem.NATIVE_DIR_FILE_LIST;
			if(filelist == null){
				FileSystem.NATIVE_DIR_FILE_LIST.clear();
				FileSystem.listFiles(path);
				filelist = FileSystem.NATIVE_DIR_FILE_LIST;
			}
		}
		
		int initLength = filelist.size();
		listDirectoryName = new ArrayList<String>();
		listDirectoryPath = new ArrayList<String>();
		mapDirNameAndPath = new TreeMap<String, String>(comparetor);
		for (File file : filelist) {
			String _name = file.getName();
			String _path = file.getAbsolutePath();
			// Directories are always kept, and files are kept only if they end in .jpg, .jpeg,
			// .mp3 or .3gp, in both modes.
			if(flag == 0 && file.isDirectory()){
				mapDirNameAndPath.put(_name, _path);
			}else if(file.isDirectory()){
				mapDirNameAndPath.put(_name, _path);
			}else{
				String _path_ = new String(_name).toLowerCase();
				if(_path_.endsWith(".jpg") || _path_.endsWith(".jpeg") || _path_.endsWith(".mp3") || _path_.endsWith(".3gp")){
					mapDirNameAndPath.put(_name, _path);
				}
			}
		}
		
		// keySet and values come out in the same comparator order, so index i of the name list
		// matches index i of the path list.
		Set<String> names = mapDirNameAndPath.keySet();
		Collection<String> paths = mapDirNameAndPath.values();
		listDirectoryName.addAll(names);
		listDirectoryPath.addAll(paths);
		
		//把文件移到目录之后
		int size = listDirectoryPath.size();
		initLength = size;
		// Each file is appended at the fixed index size and then removed from i, so the list
		// length stays at size and the append always lands at the end. Tracing [f1, d1, f2]: after
		// f1 the list is [d1, f2, f1], and after f2 it is [d1, f1, f2]. Files and directories each
		// keep their sorted order, and i-- rechecks the entry that slid into slot i.
		for (int i = 0; i < initLength; i++) {
			String item = listDirectoryPath.get(i);
			String name = listDirectoryName.get(i);
			if (new File(item).isFile()) {
				listDirectoryPath.add(size, item);
				listDirectoryName.add(size, name);
				
				listDirectoryPath.remove(i);
				listDirectoryName.remove(i);
				initLength--;
				i--;
			}
		}
		adapter = new ListViewAdapter(context,listDirectoryName, listDirectoryPath);
		
		listView.setAdapter(adapter);
		
		// Setting both to "/" marks the first listing as the top level, which btn_Back checks.
		selectedDirectory = "/";
		lastFilePath = "/";
	}
	
	/**
	 * 列表项被单击时，用于更新文件列表的逻辑.
	 * @param filePath 被单击时的文件夹绝对路径
	 */
	private void setFileListContinue(String filePath) {
		// selectedDirectory is updated before the listing is checked, so it keeps the new path
		// even when the directory turns out empty or unreadable and the old list stays on screen.
		selectedDirectory = filePath.trim();
		FileSystem.NATIVE_DIR_FILE_LIST.clear();
		FileSystem.listFiles(selectedDirectory);	//通过jni获取该目录下的文件列表
		ArrayList<File> filelist = FileSystem.NATIVE_DIR_FILE_LIST;
		if (filelist != null && filelist.size() > 0) {
			ArrayList<String> _listDirectoryName = new ArrayList<String>();
			ArrayList<String> _listDirectoryPath = new ArrayList<String>();
			
			TreeMap<String, String> mapDirNameAndPath = new TreeMap<String, String>(comparetor);
			for (File file : filelist) {
				String _name = file.getName();
				String _path = file.getAbsolutePath();
				if(flag == 0 && file.isDirectory()){
					mapDirNameAndPath.put(_name, _path);
				}else if(file.isDirectory()){
					mapDirNameAndPath.put(_name, _path);
				}else{
					String _path_ = new String(_name).toLowerCase();
					if(_path_.endsWith(".jpg") || _path_.endsWith(".jpeg") || _path_.endsWith(".mp3") || _path_.endsWith(".3gp")){
						mapDirNameAndPath.put(_name, _path);
					}
				}
			}
			
			Set<String> names = mapDirNameAndPath.keySet();
			Collection<String> paths = mapDirNameAndPath.values();
			_listDirectoryName.addAll(names);
			_listDirectoryPath.addAll(paths);
			
			//把文件移到目录之后
			int _size = _listDirectoryPath.size();
			int _len = _size;
			for (int i = 0; i < _len; i++) {
				String item = _listDirectoryPath.get(i);
				String name = _listDirectoryName.get(i);
				if (new File(item).isFile()) {
					_listDirectoryPath.add(_size, item);
					_listDirectoryName.add(_size, name);
					
					_listDirectoryPath.remove(i);
					_listDirectoryName.remove(i);
					_len--;
					i--;
				}
			}
			
			// Entering a directory that holds only other files, with no subdirectories and none of
			// the four extensions, leaves this list empty, so the current view is kept.
			if(_listDirectoryName.size()<=0){
				Toast.makeText(context, "无法进入！", Toast.LENGTH_SHORT).show();
				return;
			}
			
			listDirectoryName = _listDirectoryName;
			listDirectoryPath = _listDirectoryPath;
			adapter = new ListViewAdapter(context, listDirectoryName, listDirectoryPath);
			listView.setAdapter(adapter);
			adapter.setDatasChange(listDirectoryName, listDirectoryPath);
			
			// Parent path from the last "/": "/sdcard/DCIM" becomes "/sdcard", and "/sdcard"
			// becomes "" and then "/".
			int index = selectedDirectory.lastIndexOf("/");
			if(index < 0 ){
				lastFilePath = "/";
			}else{
				lastFilePath = selectedDirectory.substring(0, index).trim();
				if(lastFilePath.length() == 0){
					lastFilePath = "/";
				}
			}
	
		} else {
			Toast.makeText(context, "无法进入！", Toast.LENGTH_SHORT).show();
		}
	}
	
	@SuppressWarnings("unused")
	private boolean judgeIsEndWithJPG(String whichPath){
			boolean is_end_with = false;	//默认标志为false
			
			if(whichPath == null || "".equals(whichPath.trim())){
				return is_end_with; 
			}else{
				whichPath = new String(whichPath).toLowerCase();	//转为小写后，再进行判断是否.jpg结尾；
			}
			
			is_end_with = whichPath.endsWith(".jpg") || whichPath.endsWith(".jpeg") || whichPath.endsWith(".mp3") || whichPath.endsWith(".3gp");
			
				return is_end_with;
	}

	private void ShowDialog() {
    	Log.e("tag", " --- ShowDialog 1 --- ");

		// Builds a new AlertDialog on each call. setCancelable(false) blocks outside taps, but the
		// key listener below still closes the dialog on Back.
		builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);		
		builder.setTitle(title);
		
		builder.setView(linearLayout1);
		//必须强制选择
		builder.setCancelable(false);
		
		dialog = builder.create();	
		dialog.show();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK){
					dialog.dismiss();
					return true;
				}
				return false;
			}
		});
		
    	Log.e("tag", " --- ShowDialog 2 --- ");

	}
	
	/**
	 *  结合 JNI 之方法，获取当前路径之下的，list files.
	 */
	public void showFileListDialog(){
		// Must run before ShowDialog so the list already has its adapter when the dialog appears.
		setFileListFirst();	//获取第一次文件列表
		ShowDialog();	
	}

	private class ListViewAdapter extends BaseAdapter {

		private ArrayList<String> listDirectoryName;
		private ArrayList<String> listDirectoryPath;
		private Context context;
		private BitmapFactory.Options opts;
		
		public ListViewAdapter(Context context,ArrayList<String> listDirectoryName, ArrayList<String> listDirectoryPath) {
			super();
			this.listDirectoryName = listDirectoryName;
			this.listDirectoryPath = listDirectoryPath;
			this.context = context;
				
			// inSampleSize 5 decodes at one fifth of the width and height, and RGB_565 uses 2
			// bytes per pixel. A 4000x3000 photo becomes 800x600, about 960,000 bytes.
			opts = new BitmapFactory.Options();
			opts.inSampleSize = 5;	//in sampleSize
			opts.inPreferredConfig = Bitmap.Config.RGB_565;	
		}

		/**
		 * Replaces the backing lists and notifies the list view; getCount and getView read
		 * whichever lists are current.
		 */
		public void setDatasChange(ArrayList<String> listDirectoryName, ArrayList<String> listDirectoryPath) {
			this.listDirectoryName = listDirectoryName;
			this.listDirectoryPath = listDirectoryPath;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return listDirectoryName.size();
		}

		@Override
		public Object getItem(int position) {
			return listDirectoryName.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {	//非常耗时...
			LinearLayout linearLayout;
			if (convertView == null) {
				
				linearLayout = new LinearLayout(context);
				ImageView imageView = new ImageView(context);
				ImageView rightArrowImage = new ImageView(context);
				TextView textView = new TextView(context);
				
				AbsListView.LayoutParams firstParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
				LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				// Weights are fixed when a row is first built, 3:6:1 while recent images show and
				// 1:8:1 otherwise; recycled rows keep their original weights.
				imageViewParams.weight = FileSystemOperation.this.isShowNearlyImages ? 3 : 1;
				imageViewParams.setMargins(5, 0, 0, 0);
				
				LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				textViewParams.weight = FileSystemOperation.this.isShowNearlyImages ? 6 : 8;
				textViewParams.setMargins(10, 0, 0, 0);
				
				LinearLayout.LayoutParams rightImageParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				rightImageParams.weight = 1;
				rightImageParams.setMargins(5, 0, 5, 0);
				
				boolean isLangShen = FileSystemOperation.this.isShowNearlyImages;
				
				linearLayout.setLayoutParams(firstParams);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setGravity(Gravity.CENTER_VERTICAL);
				linearLayout.setPadding(18, 6, 10, 6);
				
				imageView.setLayoutParams(imageViewParams);
				textView.setLayoutParams(textViewParams);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setTextSize(20);
				rightArrowImage.setLayoutParams(rightImageParams);
				linearLayout.addView(imageView);
				linearLayout.addView(textView);
				linearLayout.addView(rightArrowImage);
				rightArrowImage.setVisibility(View.GONE);	//未使用

				convertView = linearLayout;
			}else{
				linearLayout = (LinearLayout) convertView;
			}
			
			
			/****   自定义 adapter 数据的回调 ****/
			if(adapterCallBack!= null)adapterCallBack.onFindViewAndSetData(linearLayout);
			// Cleared on every bind so a recycled row does not carry over the highlight set by a
			// click.
			linearLayout.setBackgroundColor(Color.TRANSPARENT);
			
			
			ImageView imageView = (ImageView) linearLayout.getChildAt(0);
			TextView textView = (TextView) linearLayout.getChildAt(1);
			
			String imagePath = listDirectoryPath.get(position);
			File file = new File(imagePath);
			if (file.isDirectory()) {
				imageView.setImageResource(R.drawable.directory);
			}else{ 
				String _path = new String(imagePath).toLowerCase();	//变为小写之后，只用于判断后缀，不改变原本的路径值
				if(_path.endsWith(".jpg") || _path.endsWith(".jpeg") || _path.endsWith(".mp3") || _path.endsWith(".3gp")){
					// Decodes on the UI thread for each bind. BitmapFactory.decodeFile returns
					// null for files it cannot decode, such as audio or video, which leaves the
					// icon empty.
					imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath,opts));	//按 inSampleSize 缩小解码
				}else{
					imageView.setImageResource(R.drawable.file);	
				}
			}
			String string = listDirectoryName.get(position);
			textView.setText(string);
			// The tag keeps the full absolute path for the click handlers, while the text shows
			// only the name.
			textView.setTag(imagePath);
			
			return convertView;
		}

	}
	
	
	/*** 建立接口，实现CustomListAdapter内个性化设置 ***/
	private interface AdapterCallBack{
		/**
		 * 用于那些自定义中，需要 cast parent. !!
		 * @param linearLayout1
		 */
		void onFindViewAndSetData(ViewGroup linearLayout1);	
	}

	/**
	 * Returns the listener held in the field, which is the one wired to the dialog's buttons
	 * unless the setter has replaced the field since.
	 */
	public View.OnTouchListener getOnDialogButtonTouchListener(){
		return onDialogButtonTouchListener;
	}
	
	/** 用于上面 listener 的 存取；
	 * @param onDialogButtonTouchListener
	 */
	public void setOnDialogButtonTouchListener(View.OnTouchListener onDialogButtonTouchListener) {
		// Only replaces the field; buttons already wired in setDialogLayout keep the listener they
		// were given.
		this.onDialogButtonTouchListener = onDialogButtonTouchListener;
	}


	/**
	 * 外部需要实现的接口，已用来处理用户选择结束后的实现.
	 */
	public interface OnSelectDirectoryListener {	
		/**
		 * Called once per OK confirmation, after the dialog is dismissed, with a directory or, in
		 * import mode, a file path, or "/sdcard/" when nothing was chosen.
		 */
		void onSelectedFinish(String selectedPath);
	}

}
