/*
 * Shows local image files in ImageViews, using a three-level memory cache and background tasks.
 * loadImage starts a LoadCacheImageTask that searches the strong, soft and then weak maps. On a
 * hit it sets the bitmap and cancels the view's pending loads. On a miss it shows a transparent
 * placeholder and starts a LoadLocalImageTask, which is tracked in MAP_TASK by path with a rising
 * INDEX. Bitmaps evicted from the strong map move to the soft map, then to the weak map, and are
 * finally recycled, while a Timer started by the singleton cancels tasks that fall more than three
 * indices behind; getInstance must be called before loadImage.
 */
package com.melvavio.simpleimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.brisaria.utils.GlobalTools;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 重量级的、能实现Android取图，缓存，取消线程等操作的类，用到了硬引用，弱引用，软引用
 * Timer,LinkedHashMap,AsynTask多线程
 */
public class MyImageLoader_Local {
    //定期取消过期任务的定时器
    public static Timer USER_FLY_TIMER = new Timer();
    //定时器的时间周期
    private static int TIMER_PERIOD = 300;
    //最大任务数
    private static final int MAX_PROCCESS = 100;
    //任务线性Map集合
    private static LinkedHashMap<String, TaskBean> MAP_TASK;
    //整个图片加载库的单例
    private static MyImageLoader_Local imageLoader_Local;
    //任务索引
    private static int INDEX,PER_INDEX;
    //当前图片的地址
    private static String IMAGE_PATH = "",PER_IMAGE_PATH = "";
    //一级缓存，硬引用、强引用
        private static final int MAX_FIRST_CAPACITY = 10;
        /**
         * Access-ordered, so each get moves an entry to the tail. removeEldestEntry runs after
         * every put: on the 11th distinct key, the least recently used bitmap is demoted to the
         * soft map.
         */
        private static LinkedHashMap<String ,Bitmap> firstCacheMap = new LinkedHashMap<String ,Bitmap>(MAX_FIRST_CAPACITY ,0.75f ,true){
            @Override
            protected boolean removeEldestEntry(Map.Entry<String ,Bitmap> eldest) {
                if(size() >MAX_FIRST_CAPACITY){
                    //如果超过容量那么就将其存储到软引用、二级缓存列表
                     secondCacheMap.put(eldest.getKey() ,new SoftReference<>(eldest.getValue()));
                     return true;
                }
                return false;
            }
        };
    //二级缓存软引用
    private static final int MAX_SECOND_CAPACITY = 10;
        /**
         * Insertion-ordered, so the eldest is the first key inserted unless getFromCache re-put
         * it. On overflow the demoted weak reference wraps whatever the soft reference still
         * holds, which may be null.
         */
        private static LinkedHashMap<String ,SoftReference<Bitmap>> secondCacheMap = new LinkedHashMap<String ,SoftReference<Bitmap>>(){
            @Override
            protected boolean removeEldestEntry(Map.Entry<String ,SoftReference<Bitmap>> eldest) {
                if(size() >MAX_SECOND_CAPACITY){
                        //如果超过容量那么就将其存储到三级缓存弱引用列表
                       thirdCacheMap.put(eldest.getKey() ,new WeakReference<>(eldest.getValue().get()));
                     return true;
                }
                return false;
            }
        };
    //三级缓存弱引用
    private static final int MAX_THRID_CAPACITY = 10;
        /**
         * On overflow the eldest bitmap is recycled, but only if it is still reachable, not
         * already recycled and not held in firstCacheMap.
         */
        private static LinkedHashMap<String ,WeakReference<Bitmap>> thirdCacheMap = new LinkedHashMap<String ,WeakReference<Bitmap>>(){
            @Override
            protected boolean removeEldestEntry(Map.Entry<String ,WeakReference<Bitmap>> eldest) {
                if(size() >MAX_THRID_CAPACITY){
                    //如果超过容量那么就回收最旧的图片
                    Bitmap bitmap=eldest.getValue().get();
                    if(bitmap!=null&&!bitmap.isRecycled()&&!firstCacheMap.containsValue(bitmap)){
                        bitmap.recycle();
                    }
                    System.gc();
                    return true;
                }
                return false;
            }
        };
//-----------
    private MyImageLoader_Local(){
        //创建该单例之前，首先必须启动遍历删除线性Map的过程
        USER_FLY_TIMER.schedule(myTimerTask,0,TIMER_PERIOD);
        // At most 100 tasks are tracked; the put of a 101st key cancels the task inserted earliest
        // and drops its entry.
        MAP_TASK=new LinkedHashMap<String, TaskBean>(){
            private static final long serialVersionUID = 1011133170601934141L;
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, TaskBean> eldest) {
                int size =size();
                if(size>MAX_PROCCESS){
                    TaskBean tb= eldest.getValue();
                    if(tb!=null&&tb.task!=null){
                        tb.task.cancel(true);
                    }
                    return true;
                }
                return false;
            }
        };
     }
    /**
     * The first call builds the singleton, which starts the timer and creates MAP_TASK; later
     * calls return the same object.
     */
    public static MyImageLoader_Local getInstance(){
        // Resets the task counter to zero if it has reached Integer.MAX_VALUE.
        if(INDEX>=Integer.MAX_VALUE){
            INDEX=0;
        }
        if(imageLoader_Local==null){
            imageLoader_Local=new MyImageLoader_Local();
        }
        return imageLoader_Local;
    }
    //------------------------------------------------------------------
    public void loadImage(Context context ,String imagePath ,ImageView imageView){
        // Only a pending load of this same image into this view counts, so a view already waiting
        // on it is not queued twice, while an old picture or placeholder is replaced.
        TaskBean pending;
        // The lookup is locked because the timer thread iterates MAP_TASK and removes entries from
        // it concurrently.
        synchronized (MAP_TASK){
            pending=MAP_TASK.get(imagePath);
        }
        if(pending!=null&&pending.view==imageView){
            //说明此时ImageView正在加载这张图片
            return;
        }
        //此时ImageView还没有这张图片，进行以下的逻辑判断
        Objects.requireNonNull(imageLoader_Local ,"必须先通过getInstance来实现imageLoader_Local类的示例");

        // Snapshots INDEX so the timer only prunes once a later local load has advanced it.
        // Example: PER_INDEX 5, then one load makes INDEX 6, so the difference is 1 and pruning
        // starts.
        PER_INDEX=INDEX;
        IMAGE_PATH=imagePath;

        // The cache search runs on a background thread, and its result is applied to the view on
        // the UI thread in onPostExecute.
        LoadCacheImageTask cacheImageTask=new LoadCacheImageTask(imageView, context);
        cacheImageTask.execute(imagePath);

    }

    /**
     *
     * @param imagePath 图片的绝对地址
     * @param imageView 图片的控件
     */
    private static void loadImageFromLocalTaskWork(String imagePath ,ImageView imageView){
        // The task and its bean share the current INDEX before the increment below, so the first
        // load ever gets index 0.
        LoadLocalImageTask loadLocalImageTask=new LoadLocalImageTask(imageView, INDEX);
        TaskBean taskBean=new TaskBean();
        taskBean.index=INDEX;
        taskBean.imagePath=imagePath;
        taskBean.task=loadLocalImageTask;
        taskBean.view=imageView;
        //添加到任务队列
        synchronized (MAP_TASK){
            // Keyed by path, so a later load of the same path replaces the earlier bean in the
            // map.
            MAP_TASK.put(imagePath ,taskBean);
        }
        //异步多线程执行
        loadLocalImageTask.execute(imagePath);
        //此时一个线程执行任务之后，线程索引要加1
        INDEX++;
        //此时将这一次的任务绝对地址赋给上一次的图片绝对地址
        PER_IMAGE_PATH= imagePath;
    }
    //------------------------------------------------------------------
    /**
     * 由图片控件来取消对应的本地加载异步任务
     * @param  imageView 图片的控件
     */
    private static void cancelDownload(ImageView imageView){
        // Cancels every entry that loads into this view.
        synchronized (MAP_TASK){
        // Entries are removed through the iterator; removing them through the map while looping
        // would throw ConcurrentModificationException.
        Iterator<Map.Entry<String ,TaskBean>> iterator=MAP_TASK.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String ,TaskBean> entry=iterator.next();
            TaskBean taskBean=entry.getValue();
            if(taskBean!=null&&taskBean.task!=null){
                if(taskBean.view==imageView){
                    taskBean.task.cancel(true);
                    iterator.remove();
                }
            }
        }
        }
    }
    //------------------------------------------------------------------------------------------------
    /**
     * 检测哪一个Map列表有储存，如果有则返回bitmap位图对象，如果没有那么返回null
     * @param context 上下文对象
     * @param imagePath 图片地址
     * @param imageView ImageView对象
     * @return bitmap位图或者null
     */
    private static Bitmap getFromCache(Context context ,String imagePath ,ImageView imageView){

        // The firstCacheMap lock guards all three maps, and onPostExecute of the local task takes
        // the same lock when it writes to them.
        synchronized (firstCacheMap){
            //首先，一级硬、强引用缓存
            Bitmap bitmap =firstCacheMap.get(imagePath);
            if(bitmap !=null){
                //此时在一级缓存Map集合中存在当前的图片，直接回调
                //使其标记位置下移，防止被从硬引用中移除
                firstCacheMap.remove(imagePath);
                firstCacheMap.put(imagePath , bitmap);
                return bitmap;
            }

            //其次，二级软引用缓存
            SoftReference<Bitmap> softReference=secondCacheMap.get(imagePath);
            if(softReference!=null){
                //此时二级缓存软引用中存在这个资源图片
                Bitmap bitmap1=softReference.get();
                if(bitmap1 !=null){
                    //此时当前的软引用中存在图片，那么从二级缓存软引用列表中移除
                    secondCacheMap.remove(imagePath);
                    //再重新添加，使其索引下移,防止被回收
                    secondCacheMap.put(imagePath ,softReference);

                    //将当前的从二级缓存软引用中取出的图片添加到一级缓存硬引用Map列表中
                    firstCacheMap.put(imagePath ,bitmap1);
                    return bitmap1;

                }
            }else{
                //再次确认是否真的二级软引用缓存中没有这张图片资源
                secondCacheMap.remove(imagePath);
            }
            //再次，三级弱引用缓存
            WeakReference<Bitmap> weakReference=thirdCacheMap.get(imagePath);
            if(weakReference!=null){
                //此时三级缓存弱引用中存在这个资源图片
                Bitmap bitmap2=weakReference.get();
                // A weak hit is promoted to the strong map but left in the weak map. A soft
                // reference whose bitmap was cleared also falls through to this check.
                if(bitmap2 !=null){
                    //将当前的从三级缓存弱引用中取出的图片添加到一级缓存硬引用Map列表中
                    firstCacheMap.put(imagePath ,bitmap2);
                    return bitmap2;
                }
            }else{
                //再次确认是否真的三级弱引用缓存中没有这张图片资源
                thirdCacheMap.remove(imagePath);
            }

            //以上的三级缓存都没有该图片资源
            return null;
        }
    }
    //-------------------------------------------------------------
    private static void releaseAllMaps(){

        // Each reachable bitmap is recycled before its entry is removed. A bitmap held by two maps
        // is recycled only once, because the isRecycled check skips it the second time.
        Iterator<Map.Entry<String ,Bitmap>> iterator1 = firstCacheMap.entrySet().iterator();
        while (iterator1.hasNext()){
            Map.Entry<String ,Bitmap> entry = iterator1.next();
            String key = entry.getKey();
            Bitmap bitmap = entry.getValue();
            if(bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
            }
            if(key!=null&&key!=""){
                iterator1.remove();
            }
        }

        Iterator<Map.Entry<String ,SoftReference<Bitmap>>> iterator2 = secondCacheMap.entrySet().iterator();
        while (iterator2.hasNext()){
            Map.Entry<String ,SoftReference<Bitmap>> entry = iterator2.next();
            String key = entry.getKey();
            SoftReference<Bitmap> bitmapSoftReference = entry.getValue();
            if(bitmapSoftReference!=null){
                Bitmap bitmap=bitmapSoftReference.get();
                if(bitmap!=null&&!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            }
            if(key!=null&&key!=""){
                iterator2.remove();
            }

        }

        Iterator<Map.Entry<String ,WeakReference<Bitmap>>> iterator3 = thirdCacheMap.entrySet().iterator();
        while (iterator3.hasNext()){
            Map.Entry<String ,WeakReference<Bitmap>> entry = iterator3.next();
            String key = entry.getKey();
            WeakReference<Bitmap> bitmapWeakReference = entry.getValue();
            if(bitmapWeakReference!=null){
                Bitmap bitmap=bitmapWeakReference.get();
                if(bitmap!=null&&!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            }
            if(key!=null&&key!=""){
                iterator3.remove();
            }

        }
        System.gc();
    }
    //------------------------------------------------------------------------------------
    /**
     * 通过MD5算法来加密图片的网络地址，转变为需要的名称
     * @param url 加密的图片网络地址
     * @return md5
     */
    private static String makeMD5(String url){
        MessageDigest digest=null;
            try {
                digest=MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        // getBytes uses the platform default charset, so the digest depends on that encoding.
        byte[] bytes=url.getBytes();
        digest.update(bytes ,0 ,bytes.length);
        byte[] result=digest.digest();

        // Each digest byte is masked to 0..255 and written as two hex digits, with a leading "0"
        // for values up to 0x0f. Example: byte 0x0A gives "0a", which becomes "0A" after the
        // upper-casing; 16 MD5 bytes give 32 characters.
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0 ;i<result.length ;++i){
            int number=result[i] &0xff;

            if(number <=0x0f){
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(number));
        }
        return stringBuilder.toString().toUpperCase();
    }
    //---------------------------------------------------
    private static class LoadLocalImageTask extends AsyncTask<String ,Void ,Bitmap> {
        /**任务的验证标记,图片的绝对地址*/
        public String imagePath;
        public ImageView imageView;
        /**任务的索引*/
        public int index;

        /**
         * The index records the task's age, which the timer compares against INDEX.
         */
        public LoadLocalImageTask(ImageView imageView ,int index) {
            this.imageView = imageView;
            this.index=index;
        }

        /**
         * A task with no view to draw into is cancelled before its background work.
         */
        @Override
        protected void onPreExecute() {
            //首先进行对于当前任务的一些判断
            if(imageView==null){
                cancel(true);
                synchronized (MAP_TASK){
                    MAP_TASK.remove(imagePath);
                }
            }
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String ...params) {
            // imagePath is filled only here, on the background thread, from the argument given to
            // execute.
            imagePath = params[0];
            String fileName=imagePath;
            //由本地图片路径生成位图

            Bitmap bitmap= GlobalTools.builtBitmapFromPath2(imageView ,fileName);
            return bitmap;

        }

        @Override
        protected void onPostExecute( Bitmap bitmap) {
            super.onPostExecute(bitmap);
            //首先从任务队列中移除当前已完成的任务
            synchronized (MAP_TASK){
                // The entry is removed before the cancelled check, so a finished or cancelled task
                // no longer counts as pending for its path.
                MAP_TASK.remove(imagePath);
            }
            if(this.isCancelled()){
                //此时说明是手动取消的该线程加载图片的任务
                System.gc();
                return;
            }
            if(bitmap!=null){
                //说明从本地加载的图片不为Null
                imageView.setImageBitmap(bitmap);
                synchronized (firstCacheMap){
                    firstCacheMap.put(imagePath ,bitmap);
                }
            }else{
                //加载图片失败，若有缓存则清空缓存后重新加载一次
                boolean hadCache;
                // The caches are cleared under the shared lock, and the load is retried only if
                // anything was cached. Example: a failure with three cached bitmaps clears them
                // and retries once; if the retry also fails and no other load has refilled the
                // caches, hadCache is false and no further attempt is made.
                synchronized (firstCacheMap){
                    hadCache=!firstCacheMap.isEmpty()||!secondCacheMap.isEmpty()||!thirdCacheMap.isEmpty();
                    firstCacheMap.clear();
                    secondCacheMap.clear();
                    thirdCacheMap.clear();
                }
                if(hadCache){
                    // The retry is a new task with a new INDEX and a new MAP_TASK entry.
                    loadImageFromLocalTaskWork(imagePath,imageView);
                }
            }
        }

    }
    /**
     * Searches the memory caches off the UI thread, then either shows the hit or falls back to a
     * local load.
     */
    private static class LoadCacheImageTask extends AsyncTask<String ,Void ,Bitmap>{
        public ImageView imageView;
        public String imagePath;
        public Context context;

        public LoadCacheImageTask(ImageView imageView, Context context) {
            this.imageView = imageView;
            this.context=context;
        }

        @Override
        protected Bitmap doInBackground(String ...params) {
            imagePath =params[0];
            Bitmap cacheImage=getFromCache(context ,imagePath ,imageView);
            return cacheImage;
        }

        @Override
        protected void onPostExecute( Bitmap cacheImage) {
            super.onPostExecute(cacheImage);
            // A cache hit cancels any local load pending for this view, so that load cannot later
            // replace the image.
            if(cacheImage !=null){
                imageView.setImageBitmap(cacheImage);
                //取消该控件对应的加载任务
                cancelDownload(imageView);
            }else{
                // Colour 0 is fully transparent in ARGB, so the view shows nothing until the local
                // load finishes. This call also overwrites the shared static colour.
                DefaultImage defaultImage=new DefaultImage(0);
                //设置默认的颜色
                imageView.setImageDrawable(defaultImage);
                // Older loads for this view are cancelled before the new one is queued, so only
                // the newest load for the view stays tracked.
                cancelDownload(imageView);
                //从本地加载图片
                loadImageFromLocalTaskWork(imagePath,imageView);
            }

        }
    }
    //------------------------------------------------------------------------------------
    private static class TaskBean{
        /**
         * The MAP_TASK entry ties a path to its task, its age index and its target view; views are
         * matched by identity in loadImage and cancelDownload.
         */
        public String imagePath;
        public AsyncTask task;
        public Integer index;
        public View view;
    }
    //-------------------------------------------------------
    /**
     * 默认的颜色
     * 通过ColorDrawable实现默认颜色的设置
     */
    private static class DefaultImage extends ColorDrawable{
        /**
         * Static, so it holds the colour of the last instance created, and the no-argument
         * constructor reuses it.
         */
        private static int color;
        public DefaultImage(){
         this(color);
        }
        public DefaultImage(int color){
            super(color);
            DefaultImage.color=color;
        }
    }
    //------------------------------------------------------------------------------------------------
    /**
    定时器任务：取消索引落后较多的旧的异步图片加载任务
    */
    private static TimerTask myTimerTask=new TimerTask() {
        @Override
        public void run() {
                // Runs every 300 ms on the Timer thread and keeps only the three most recent
                // indices. Example: INDEX 10 and PER_INDEX 8 give a reference of 7, so tasks 0 to
                // 6 are cancelled and 7, 8 and 9 are kept.
                if(INDEX-PER_INDEX>=1){
                    //自上次loadImage之后已有新的任务提交
                    int indexReference=INDEX-3;
                    synchronized (MAP_TASK){
                    Iterator<Map.Entry<String, TaskBean>> iterator = MAP_TASK.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<String, TaskBean> next = iterator.next();
                        if(next==null){continue;}
                        TaskBean taskBean = next.getValue();
                        if(taskBean!=null&&taskBean.task!=null){
                            if(taskBean.index<indexReference){
                                taskBean.task.cancel(true);
                                iterator.remove();
                            }
                        }

                    }
                    }
                }
        }
    };
    //-----------------------------------------------------
}
