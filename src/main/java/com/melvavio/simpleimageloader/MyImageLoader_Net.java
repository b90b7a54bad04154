/*
 * Loads bitmaps for ImageViews through three cache tiers and falls back to a network download. A
 * lookup checks an access-ordered map of strong references, then a map of soft references, then a
 * file in the app cache directory named by the uppercase hex MD5 of the path. A hit in a lower
 * tier is copied back into the first map. When the first map grows past its capacity, its eldest
 * entry is moved to the soft map and also written to disk. A miss starts an AsyncTask, which is
 * recorded in a shared map keyed by a running counter so that a later request for the same view
 * can cancel it. getInstance must be called first because it sets the context that the disk tier
 * uses.
 */
package com.melvavio.simpleimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.brisaria.utils.MyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class MyImageLoader_Net {
	private static MyImageLoader_Net imageLoader_Net = null;
	private static Context context;
	private static final int MAX_CAPACITY = 20;//这里控制一级缓存的最大图片数量
	/**
	 * Running key for map_Task: each started task takes the current value, and then the value is
	 * incremented.
	 */
	private static int index = 0;
	private static HashMap<Integer, TaskBean> map_Task;
	/**
	 * The third constructor argument, true, makes iteration follow access order, so get and put
	 * move an entry to the end and the eldest entry is the least recently used one.
	 */
	private static LinkedHashMap<String, Bitmap> firstCacheMap = new LinkedHashMap<String, Bitmap>(MAX_CAPACITY, 0.75f,true){
		@Override
		protected boolean removeEldestEntry(
				java.util.Map.Entry<String, Bitmap> eldest) {
			// Runs after each insertion. With MAX_CAPACITY 20, the 21st distinct key pushes the
			// least recently used bitmap out to the soft map and to disk, and returning true drops
			// it from this map.
			if(size() > MAX_CAPACITY){
				secondCacheMap.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
				
				//可以不用担心重复存入的问题,文件存取的定位是以ImagePath的MD5为准,不是文件名
				addToDiskCache(eldest.getKey(), eldest.getValue());
				return true;
			}
			return false;
		}
	};
	private static ConcurrentHashMap<String, SoftReference<Bitmap>> secondCacheMap = 
			new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	/**
	 * Links a pending download to its counter key and trimmed path, so that tasks can be found by
	 * view or by path and cancelled.
	 */
	private static class TaskBean{
		public AsyncTask task;//数据加载
		public Integer index;
		public String imagePath;
	}
	private static class DefaultImage extends ColorDrawable{
		private static int color;
		public DefaultImage(){
			this(color);
		}
		public DefaultImage(int color) {
			super(color);
			DefaultImage.color = color;
		}
	}
	private MyImageLoader_Net(){
		map_Task = new HashMap<Integer, TaskBean>();
	}
	/**
	 * The given context is stored on every call, even when the instance already exists, so the
	 * disk tier uses the most recent context.
	 */
	public static MyImageLoader_Net getInstance(Context context){
		MyImageLoader_Net.context = context;
		
		if(imageLoader_Net == null){
			imageLoader_Net = new MyImageLoader_Net();
		}
		
		return imageLoader_Net;
	}
	public void loadImage(String path, ImageView imageView) {
		
		// Trimming first means the cache key, the disk file name and the task path all use the
		// same form. A null path throws here.
		path = path.trim();//去空格
		
		Objects.requireNonNull(imageLoader_Net, "必须先通过getInstance来实现MyImageLoader_Net类的示例");
		
		//依次从一级缓存、二级缓存和本地文件中查找
		Bitmap bitmap = getFromCache(path);
		if(bitmap != null){
			// A cache hit cancels any pending task registered for this view, so a slower
			// download cannot replace the image afterwards.
			cancelDownload(imageView);
			imageView.setImageBitmap(bitmap);
		}else{
			
			cancelDownload(imageView);
			// Colour 0 is fully transparent, so the view shows nothing until the download
			// finishes.
			imageView.setImageDrawable(new DefaultImage(0));
			
			AsynImageLoaderTask task = new AsynImageLoaderTask(imageView);
			
			//记录异步任务task,以便在重复任务过程中通过task.cancel(true)来实现取消任务
			TaskBean taskBean = new TaskBean();
			// The bean and the task share one counter value, so onPostExecute can remove exactly
			// its own entry from map_Task.
			taskBean.index = index;
			taskBean.imagePath = path;
			taskBean.task = task;
			task.index = index;
			
			map_Task.put(index, taskBean);
			index++;
			
			task.execute(path);//这里已经交给子线程处理了,不用担心在主UI中耗时问题
		}
	}
  

	/**
	 * Cancels each pending task bound to this exact view object, compared by identity. Removal
	 * goes through the iterator so that the map is not modified in the middle of the iteration.
	 */
	private void cancelDownload(ImageView imageView) {
		Iterator<Map.Entry<Integer, TaskBean>> iterator = map_Task.entrySet().iterator();
		while(iterator.hasNext()){
			TaskBean bean = iterator.next().getValue();
			if(((AsynImageLoaderTask) bean.task).imageView == imageView){
				bean.task.cancel(true);
				iterator.remove();
			}
		}
	}

	/**
	 * Cancels every pending task whose path matches the given path, ignoring case.
	 */
	private void cancelDownload(String path) {
		Iterator<Map.Entry<Integer, TaskBean>> iterator = map_Task.entrySet().iterator();
		while(iterator.hasNext()){
			TaskBean bean = iterator.next().getValue();
			if(bean.imagePath.equalsIgnoreCase(path)){
				bean.task.cancel(true);
				iterator.remove();
			}
		}
	}

	/*
	 * 使用MD5编码来生成一个文件,使文件名字不会重复
     * 然后将这个文件存储到应用私有的缓存区
     */
	protected static void addToDiskCache(String imagePath, Bitmap bitmap) {
		
        // The file name is the hex MD5 of the path, so equal paths map to the same file and a
        // later write replaces the earlier one.
        String key = makeMD5(imagePath);
        
        String diskPath = context.getCacheDir().getAbsolutePath() + File.separator + key;
        
        FileOutputStream fos = null;
		try {
            File file = new File(diskPath);
            
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        
		} catch (FileNotFoundException e) {
				e.printStackTrace();
		}finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static class AsynImageLoaderTask extends AsyncTask<String, Void, Bitmap>{

		private ImageView imageView;
        private String key;
        private Integer index;
        
		public AsynImageLoaderTask(ImageView imageView){
			this.imageView = imageView;
		}
		
		@Override
		protected Bitmap doInBackground(String... params) {//后台耗时线程
			// The path is kept in the task so that onPostExecute can cache the result under it.
			key = params[0];
			
			Bitmap bitmap = downLoad(key);
			return bitmap;
		}
		@Override
		protected void onPostExecute(Bitmap result) {//后台完成之后主UI线程,这里传过来的Bitmap
			super.onPostExecute(result);
			// Removes this task's own entry by its counter key, whatever the result, so that the
			// view no longer finds it when cancelling.
			map_Task.remove(index);
			
			if(isCancelled()){
				result = null;
			}
			
			// A null result from a failed download or decode leaves the transparent placeholder in
			// place.
			if(result != null){
				addFirstCache(key, result);

				imageView.setImageBitmap(result);
			}
		}
	}
	/*
	 * 1.先从一级缓存中加载图片
	 * 2.尝试从二级缓存中加载图片--如果二级缓存中的图片存入到了一级缓存，重新加入LinkedList中【让最近使用的放到最前面】
	 * 3.尝试从本地文件夹中读取缓存这次就不使用软引用了，因为这个Bitmap如果没地方引用，会被回收掉（直接回收掉），所以【这里在一级缓存中超过指定数量的图片就自动存入到本地文件夹中】
	 */
	private Bitmap getFromCache(String imagePath) {
		
		synchronized (firstCacheMap) {
			
			Bitmap bitmap = firstCacheMap.get(imagePath);
			
			if(bitmap != null){
				firstCacheMap.remove(imagePath);
				firstCacheMap.put(imagePath, bitmap);//LinkedHashMap具有LRU【Least Recently Used】的效果
				
				return bitmap;
			}
		}
		
		// The garbage collector may clear soft references, so a reference that is present can
		// still yield null, and the lookup then falls through to disk.
		SoftReference<Bitmap> bmref = secondCacheMap.get(imagePath);
		if(bmref != null){
			Bitmap bitmap = bmref.get();
			if(bitmap != null){
				
				// Promoting the bitmap back into the first map can trigger removeEldestEntry,
				// which demotes another bitmap.
				firstCacheMap.put(imagePath, bitmap);
				
				return bitmap;
			}
		}else{
			secondCacheMap.remove(imagePath);
		}
		
		Bitmap bitmap = getFromLocal(imagePath);
		if(bitmap != null){
			firstCacheMap.put(imagePath, bitmap);
			
			return bitmap;
		}
		
		return null;
	}
	private Bitmap getFromLocal(String imagePath) {
		
		String key = makeMD5(imagePath);
        
        if(key == null) return null;
        
        Bitmap btp = null;
        String diskPath = context.getCacheDir().getAbsolutePath() + File.separator + key;
        File diskCacheFile = new File(diskPath);
        // A missing file is a miss, and a file that fails to decode also yields null from
        // decodeStream.
        if(diskCacheFile.exists()){
    		
    		FileInputStream fis = null;
			try {
				fis = new FileInputStream(diskCacheFile);
				btp =  BitmapFactory.decodeStream(fis);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}finally{
				if(fis != null){
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
    	}
        
        return btp;
	}
	
	/**
	 * Runs on the task's background thread. It returns null when the URL is malformed, the stream
	 * fails or the bytes are not a decodable image.
	 */
	public static Bitmap downLoad(String path) {
		
		Bitmap bitmap = null;
		
		InputStream is = null;
		
		try {
			is = HttpUtils.download(path);
			bitmap = BitmapFactory.decodeStream(is);//根据InputStream创建Bitmap对象
		} catch (MalformedURLException e) {//url解析错误
			e.printStackTrace();
		} catch (IOException e) {//流异常
			MyLog.e("tag", e.getMessage());
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return bitmap;
	}
	
	public synchronized static void addFirstCache(String path, Bitmap bitmap){//必须要加上同步锁
		// Null bitmaps are ignored, so the first map holds only decoded images.
		if(bitmap != null){
			firstCacheMap.put(path, bitmap);
		}
	}
    private static String makeMD5(final String pathstr) { 
        MessageDigest digest = null;  
        try {  
            digest = MessageDigest.getInstance("MD5");
            
        } catch (NoSuchAlgorithmException e) {  
            e.printStackTrace();  
        }  
        
        byte[] pathBytes = pathstr.getBytes();
        digest.update(pathBytes,0,pathBytes.length);
        byte[] digestbyte_path = digest.digest();
        
        String digest_path = new String();
        for(int i = 0; i < digestbyte_path.length; i++){
        	
        	int hex = 0xff & digestbyte_path[i];//byte的范围为-128~127,这里其实就是将byte转化为int
        	// A value from 0 to 15 yields a single hex digit, so the leading zero keeps each byte
        	// at two characters and the 16-byte digest at 32. For example, byte 0x0A becomes 0A
        	// after uppercasing.
        	if(hex <= 0x0f){
        		digest_path += "0";
        	}
        	digest_path += Integer.toHexString(hex);
        }
        digest_path = digest_path.toUpperCase();
        
        return digest_path;
    }  
}
