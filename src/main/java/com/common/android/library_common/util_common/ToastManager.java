/*
 * Shows toasts through one process-wide instance that keeps the application context, a Handler and
 * a single Toast. Every show call posts to the Handler, which is bound to the looper of the thread
 * that first called getInstance, so the toast is built and shown there. Reusing the one Toast
 * replaces the text of a toast still on screen instead of stacking a new one.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastManager
{
    
    private static ToastManager instance;
    
    private Context context;
    
    private Toast toast;
    
    private Handler handler;
    
    private ToastManager(Context context)
    {
        // Only the application context is kept, so an activity passed here is not held after it
        // ends.
        this.context = context != null ? context.getApplicationContext() : null;
        // new Handler() needs a Looper on the calling thread, so the first getInstance call must
        // come from a thread that has one.
        handler = new Handler();
    }
    
    /**
     * The application context of the first call's context is kept for the life of the process.
     */
    public static ToastManager getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (ToastManager.class)
            {
                if (instance == null)
                {
                    instance = new ToastManager(context);
                }
            }
        }
        return instance;
    }
    
    public void showLongToast(final String text)
    {
        // If the first context was null, every show call is dropped for the life of the process.
        if (this.context != null)
        {
            handler.post(new Runnable()
            {
                
                @Override
                public void run()
                {
                    
                    if (toast == null)
                    {
                        toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    }
                    else
                    {
                        toast.setText(text);
                        toast.setDuration(Toast.LENGTH_LONG);
                    }
                    toast.show();
                }
            });
        }
        
    }
    
    public void showShortToast(final String text)
    {
        if (this.context != null)
        {
            handler.post(new Runnable()
            {
                
                @Override
                public void run()
                {
                    
                    if (toast == null)
                    {
                        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    }
                    else
                    {
                        toast.setText(text);
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            });
        }
        
    }
    
    public void showShortToastRes(int resId)
    {
        if (this.context != null)
        {
            // The string is resolved on the caller's thread before the post.
            showShortToast(context.getResources().getString(resId));
        }
    }
    
    public void showLongToastRes(int resId)
    {
        if (this.context != null)
        {
            showLongToast(context.getResources().getString(resId));
        }
    }
    
}
