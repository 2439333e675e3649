/*
 * Runs image filters one at a time on a single worker thread that the singleton starts when it is
 * created, applying each filter to the stored background or foreground bitmap. Callers queue
 * filters through runCommand. The queue list is both the data store and the lock and condition the
 * worker waits on, and consecutive requests with the same id and target collapse into the newest.
 * Each result is kept in a last-result field and handed, with start and end notices, to the
 * listener on the thread that first called setApplicationCotnext.
 */
package com.norriria.blurprocessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.norriria.photoeditor.graphics.ImageProcessorListener;
import com.norriria.photoeditor.graphics.filters.ImageProcessingFilter;

import java.util.LinkedList;

public class BlurProcessor
{

    /** The background bitmap.
     * This is the bitmap of the current BACKGROUND,
     * and can be used in each processing step onwards.
     */
    private Bitmap  backgroundBitmap = null;
    /** The last result background bitmap **/
    private Bitmap lastResultBackgroundBitmap;


    /** The foreground bitmap.
     * This is the bitmap of the current FOREGROUND,
     * and can be used in each processing step onwards.
     */
    private Bitmap  foregroundBitmap = null;
    /** The last result foreground bitmap **/
    private Bitmap lastResultForegroundBitmap;

    /**
     * Set by the worker after every command, whatever its outcome, and cleared only by
     * resetModificationFlag; callers poll it through isModified.
     */
    private boolean modified = false;
    private ImageProcessorListener  processListener;
    /**
     * Created by the first setApplicationCotnext call; until then the worker posts no start or end
     * notices.
     */
    private Handler                 uiThreadHandler;
    private Context                 applicationContext;

    /**
     * Created lazily by getInstance; creating it also starts the worker thread.
     */
    private static BlurProcessor    instance = null;

    private Thread  workingThread = new Thread(new Runnable()
    {
        @Override
        public void run()
        {
            ImageProcessingFilter  cmd;
            int                    target;

            try
            {
                while (true)
                {
                    synchronized (commandQueue)
                    {
                        // Waiting in a loop rechecks the queue after every wake-up, so a spurious
                        // wake-up cannot poll an empty list; wait releases the lock, letting
                        // runCommand add commands meanwhile.
                        while (commandQueue.isEmpty())
                            commandQueue.wait();
                        // Commands leave from the head in the order they were added. The target is
                        // read under the lock, and the filter runs after the lock is released, so
                        // callers can keep queueing during a long process.
                        cmd = commandQueue.poll();
                        target = cmd.getTarget();
                    }
                    Log.d("BlurProcessor","target "+target+" commandQueue "+commandQueue.size());
                    // The start notice is posted before every command, including ones whose target
                    // matches neither case.
                    onProcessStart();
                    // target 3 = background, 2 = foreground, -1 reports a failed process
                    try
                    {
                        switch(target)
                        {
                            case 3:
                            {
                                Log.d("BlurProcessor", "process backgroundBitmap");
                                // onProcessEnd takes this result when it posts the end, so a later
                                // command cannot replace it before the UI thread delivers it.
                                lastResultBackgroundBitmap =  cmd.process(backgroundBitmap);
                                Log.d("BlurProcessor", "process done");
                                if(lastResultBackgroundBitmap!=null)
                                {
                                    onProcessEnd(target);
                                }
                                else
                                {
                                    onProcessEnd(-1);
                                }
                                break;
                            }
                            case 2:
                            {
                                Log.d("BlurProcessor", "process foregroundBitmap");
                                lastResultForegroundBitmap =  cmd.process(foregroundBitmap);
                                Log.d("BlurProcessor", "process done");
                                if(lastResultForegroundBitmap!=null)
                                {
                                    onProcessEnd(target);
                                }
                                else
                                {
                                    onProcessEnd(-1);
                                }
                                break;
                            }
                            // Any other target is only logged: no bitmap is processed and no end
                            // notice follows the start notice.
                            default:
                            {
                                Log.d("BlurProcessor", "process savedBitmap");
                                break;
                            }
                        }
                    }
                    catch (RuntimeException | OutOfMemoryError e)
                    {
                        // A filter that throws is reported like one that returned null, and the
                        // worker goes on with the next command.
                        Log.e("BlurProcessor", "process failed", e);
                        onProcessEnd(-1);
                    }



                    modified  =  true;
                }
            }
            catch (InterruptedException e1)
            {
                // An interrupt while waiting ends the loop and with it the worker; nothing in this
                // class starts another one.
                Log.e("Working Thread", "InterruptedException handled:" + e1.getMessage());
            }
        }

        private void onProcessStart()
        {
            // Notifications are dropped, not deferred, unless both a handler and a listener are
            // set, and also when the listener is cleared before they run.
            if (uiThreadHandler != null && processListener != null)
                uiThreadHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (processListener != null)
                            processListener.onProcessStart();
                    }
                });
        }


        // target is 3, 2 or -1. The bitmap is the last result at the time the end is posted.
        private void onProcessEnd(final  int target)
        {
            final Bitmap background = lastResultBackgroundBitmap;
            final Bitmap foreground = lastResultForegroundBitmap;
            if (uiThreadHandler != null && processListener != null)
                uiThreadHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.i("BlurProcessor","Notify Listener: STOP");
                        if (processListener == null)
                            return;
                        // Each target picks its value: 3 the background snapshot, 2 the foreground
                        // one, and -1 passes null, so the listener can tell a failure from a
                        // result.
                        if(target==3)
                        {
                            processListener.onProcessEnd(background,target);
                        }
                        else if(target==2)
                        {
                            processListener.onProcessEnd(foreground,target);
                        }
                        else if(target==-1)
                        {
                            processListener.onProcessEnd(null,target);
                        }

                    }
                });
        }

    });


    /**
     * Recycles all four bitmaps, sources and last results, calling System.gc after each one; the
     * fields still hold the recycled objects afterwards.
     */
    public void releaseBitmap()
    {
        releaseBitmap(backgroundBitmap);
        releaseBitmap(foregroundBitmap);
        releaseBitmap(lastResultForegroundBitmap);
        releaseBitmap(lastResultBackgroundBitmap);
    }
    private void releaseBitmap(Bitmap bm)
    {
        if (bm != null)
        {
            bm.recycle();
        }
        System.gc();
    }
    public boolean isModified()
    {
        return modified;
    }


    public void resetModificationFlag()
    {
        modified = false;
    }


    /**
     * The first call creates the instance, which starts the worker; later calls return that same
     * instance.
     */
    public static BlurProcessor getInstance()
    {
        if (instance == null)
            instance = new BlurProcessor();
        return instance;
    }


    private BlurProcessor()
    {
        // Constructor bodies run after all field initializers, so commandQueue, declared further
        // down, already exists when the worker first locks it.
        workingThread.start();
    }


    public Bitmap getBackgroundBitmap()
    {
        return backgroundBitmap;
    }

    /**
     * Source bitmaps are read by the worker when a command runs, not when it is queued, so setting
     * one after runCommand still affects pending commands that target it.
     */
    public void setBackgroundBitmap(Bitmap backgroundBitmap)
    {
        this.backgroundBitmap = backgroundBitmap;
    }


    public Bitmap getForegroundBitmap()
    {
        return foregroundBitmap;
    }

    public void setForegroundBitmap(Bitmap foregroundBitmap)
    {
        this.foregroundBitmap = foregroundBitmap;
    }

    private  LinkedList<ImageProcessingFilter>  commandQueue = new LinkedList<ImageProcessingFilter>();
    private  LinkedList<Integer>                targetQueue = new LinkedList<Integer>();


    /**
     * Returns at once; the filter runs later on the worker thread, and its outcome arrives only
     * through the listener's onProcessEnd.
     */
    public void runCommand(ImageProcessingFilter command)
    {
        conditionallyAddToQueue(command);
    }

    /**
     * Only the tail is compared. If the newest pending command has an equal id and the same
     * target, it is dropped and the new one takes its place, so a burst of repeated requests runs
     * just the newest. Example: queue [A bg, B bg] plus B' bg gives [A, B']; then A fg gives [A,
     * B', A fg]. A command the worker already took is not affected.
     */
    private void conditionallyAddToQueue(ImageProcessingFilter command){
       synchronized(commandQueue){
           if(!commandQueue.isEmpty()){
               ImageProcessingFilter c = commandQueue.getLast();
               Log.i("BlurProcessor","Command Added TO queue ID = " + c);
               if(c.getId().equals(command.getId()) && c.getTarget()==command.getTarget()){
                   commandQueue.removeLast();
                   Log.i("BlurProcessor","Queue Element Skipped");
               }
           }
           commandQueue.add(command);
           // One worker waits on this monitor, so notify wakes it.
           commandQueue.notify();
           Log.i("BlurProcessor","added "+commandQueue.size());
       }
    }

    /**
     * Same coalescing, but only command2 is checked against the tail. command1 is always appended,
     * with command2 right after it, and both become visible to the worker under one lock.
     */
    private void conditionallyAddToQueue(ImageProcessingFilter command1 , ImageProcessingFilter command2){
        synchronized(commandQueue){
            if(!commandQueue.isEmpty()){
                ImageProcessingFilter c = commandQueue.getLast();
                Log.i("BlurProcessor","Command Added TO queue ID = " + c);
                if(c.getId().equals(command2.getId()) && c.getTarget()==command2.getTarget()){
                    commandQueue.removeLast();
                    Log.i("BlurProcessor","Queue Element Skipped");
                }
            }
            commandQueue.add(command1);
            commandQueue.add(command2);
            commandQueue.notify();
            Log.i("BlurProcessor","added "+commandQueue.size());
        }
    }

    public ImageProcessorListener getProcessListener()
    {
        return processListener;
    }

    public void setProcessListener(ImageProcessorListener processListener)
    {
        this.processListener = processListener;
    }

    public void clearProcessListener()
    {
        this.processListener = null;
    }


    /**
     * The handler is made only on the first call, while applicationContext is still null, and
     * binds to the calling thread's Looper. That first call must therefore come from the thread
     * meant to receive listener notices; on a thread without a Looper, Handler() throws.
     */
    public void setApplicationCotnext(Context applicationContext)
    {
        if (this.applicationContext == null)
            uiThreadHandler = new Handler();
        this.applicationContext = applicationContext;
    }

}
