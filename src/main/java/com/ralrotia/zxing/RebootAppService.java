/*
 * IntentService that, for each intent it receives, starts MainActivityForAntiFake from its worker
 * thread, so the app's launch flow begins again.
 */
package com.ralrotia.zxing;

import android.app.IntentService;
import android.content.Intent;

public class RebootAppService extends IntentService {
    
    public RebootAppService() {
        // The name only labels the worker thread; using the current time makes it differ between
        // instances.
        super("" + System.currentTimeMillis());
    }
    
    public RebootAppService(String name) {
        super(name);
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        Intent mainIntent = new Intent(RebootAppService.this, MainActivityForAntiFake.class);
        // 从Service启动Activity需要新任务栈
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 跳转到应用主界面
        startActivity(mainIntent);
    }
    
}
