/*
 * Coordinates downloads as a process-wide singleton: tasks run as DownloadOperator workers on a
 * fixed thread pool, are tracked in an active and a finished list, and are persisted through the
 * configured store. Workers report through the package-private notify methods, which mostly set
 * the status, adjust maps and lists, and post runnables to a static Handler that save the task and
 * call its listener. start, or init, must run first, since it sets the config, storage, context
 * and executor the other methods use.
 */
package com.melnovio.download;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.util.ErrorUtil;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
  
  private static final String TAG = "DownloadManager";
  
  private static final boolean LOG_ENABLED = true;
  
  private static DownloadManager instance = null;
  
  private ExecutorService executor;
  
  private DownloadConfig config;
  
  DownloadStore storage;
  
  private boolean initialized;
  
  Context mContext;

  /**
   * Maps each task with a live worker to its DownloadOperator; addDownloadTask and
   * updateTaskListener treat presence here as running.
   */
  private ConcurrentHashMap workers;
  
  /**
   * Per-task listeners; an entry is dropped on completion, cancellation and failure but kept on
   * pause.
   */
  private HashMap listeners;
  
  private List finishedTasks;
  
  private List activeTasks;
  
  List globalListeners;
  
  /**
   * Created when the class initializes, so posted runnables run on the looper of the thread that
   * first loads this class.
   */
  private static Handler handler = new Handler();
  
  private DownloadManager() {
    workers = new ConcurrentHashMap();
    listeners = new HashMap();
    finishedTasks = Collections.synchronizedList(new LinkedList());
    activeTasks = Collections.synchronizedList(new LinkedList());
    globalListeners = Collections.synchronizedList(new LinkedList());
  }
  
  public static synchronized DownloadManager getInstance() {
    if(instance == null) {
      instance = new DownloadManager();
    }
    return instance;
  }

  private boolean isInitialized() {
    return initialized;
  }

  /**
   * The identity check skips the task itself, so a task already in a list does not match its own
   * URL; containsFileName works the same way.
   */
  private boolean containsUrl(DownloadInfo info, List tasks) {
    for (DownloadInfo item : (List<DownloadInfo>)tasks) {
      if (item != info && item.getUrl().equals(info.getUrl())) {
        return true;
      }
    }
    return false;
  }

  private boolean containsFileName(DownloadInfo info, List tasks) {
    for (DownloadInfo item : (List<DownloadInfo>)tasks) {
      if (item != info && item.getFileName().equals(info.getFileName())) {
        return true;
      }
    }
    return false;
  }

  private static void logWarning(String msg) {
    if (LOG_ENABLED) {
      Log.w(TAG, msg);
    }
  }

  private static void logVerbose(String msg) {
    if (LOG_ENABLED) {
      Log.v(TAG, msg);
    }
  }

  private void removeTaskReferences(DownloadInfo info) {
    workers.remove(info);
    listeners.remove(info);
  }

  public synchronized DownloadConfig getConfig() {
    return config;
  }

  /**
   * Returns the live synchronized list, not a copy, so callers see later changes.
   */
  public synchronized List getActiveTasks() {
    return this.activeTasks;
  }

  public synchronized List getFinishedTasks() {
    return this.finishedTasks;
  }
  
  public synchronized int getTaskCount() {
    return this.activeTasks.size() + this.finishedTasks.size();
  }
  
  /**
   * Both lists are cleared before storage fills them. Any task left active is then marked paused
   * and saved, since no worker exists for it yet.
   */
  public synchronized void start(DownloadConfig config, Context context) {
    // A null config is reported through ErrorUtil and leaves any earlier state in place.
    if (config == null) {
      ErrorUtil.fail();
      return;
    }
    activeTasks.clear();
    finishedTasks.clear();
    this.config = config;
    mContext = context;
    this.storage = config.getOrCreateStorage(this, context);
    // At most threadCount workers run at once; further submissions wait in the pool's queue.
    this.executor = Executors.newFixedThreadPool(config.getThreadCount());
    initialized = true;
    storage.saveAll(activeTasks, finishedTasks);
    for (DownloadInfo info : (List<DownloadInfo>)activeTasks) {
      info.setStatus(DownloadInfo.STATUS_PAUSED);
      storage.update(info);
    }
  }
  
  public synchronized void addGlobalListener(GlobalDownloadListener listener) {
    if (listener != null) {
      globalListeners.add(listener);
    }
  }
  
  
  /**
   * A task that already has a worker is ignored, and a listener is stored only when non-null, so
   * an earlier one stays. An unknown URL gets an id from the priority policy, joins activeTasks
   * and is inserted; a known URL is only updated and not added to activeTasks again.
   */
  public synchronized void addDownloadTask(DownloadInfo task, DownloadListener2 listener) {
    if (TextUtils.isEmpty(task.getUrl())) {
      ErrorUtil.fail();
      return;
    }
    if (!workers.containsKey(task)) {
      logVerbose("addDownloadTask task=" + task.getFileName());
      DownloadOperator worker = new DownloadOperator(this, task);
      this.workers.put(task, worker);
      if (listener != null) {
        this.listeners.put(task, listener);
      }
      task.setStatus(DownloadInfo.STATUS_PENDING);
      if (this.storage.findByUrl(task.getUrl()) == null) {
        task.setId(this.config.getPriorityPolicy().fileNameFor(task));
        this.activeTasks.add(task);
        this.storage.insert(task);
      } else {
        this.storage.update(task);
      }
      this.executor.submit(worker);
    }

    
  }
  
  
  
  /**
   * Each report posts a storage update and a global change, so both run as often as the worker
   * reports.
   */
  void notifyProgress(final DownloadInfo task, final long currentSize, final long totalSize) {
    task.setStatus(DownloadInfo.STATUS_RUNNING);
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);

    handler.post(new ProgressRunnable(this, task, listener2, currentSize, totalSize));
    notifyTaskChanged(task, true);
  }

  /**
   * Records a start statistic; unlike progress, no global change is posted.
   */
  void notifyTaskStarted(DownloadInfo task, DownloadOperator operator) {
    StatisticsManager.getInstance().trackDownloadStart();
    task.setStatus(DownloadInfo.STATUS_RUNNING);
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
    handler.post(new StartRunnable(this, task, listener2));
  }

  synchronized void notifyTaskCompleted(DownloadInfo task, DownloadOperator operator) {
    StatisticsManager.getInstance().trackDownloadSuccess();
    task.setStatus(DownloadInfo.STATUS_SUCCESS);
    task.setDate(new Date());
    // The listener is read before removeTaskReferences drops it, so CompleteRunnable can still
    // call onComplete.
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);

    this.removeTaskReferences(task);
    this.activeTasks.remove(task);
    this.finishedTasks.add(task);

    handler.post(new CompleteRunnable(this, task, listener2));
    notifyTaskChanged(task, true);
  }
  
  

  synchronized void notifyTaskPaused(final DownloadInfo task, DownloadOperator worker) {
    // Only the worker currently mapped to the task can pause it; a report from a replaced worker
    // does nothing. The listener stays mapped for a later resume.
    if (workers.get(task) == worker) {
      task.setStatus(DownloadInfo.STATUS_PAUSED);
      workers.remove(task);
      final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
      handler.post(new PausedRunnable(this, task, listener2));
      notifyTaskChanged(task, true);
    }
  }
  
  void notifyTaskResumed(final DownloadInfo task, DownloadOperator worker) {
    task.setStatus(DownloadInfo.STATUS_RUNNING);
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
    handler.post(new ResumedRunnable(this, task, listener2));
  }

  /**
   * Removes the task from both lists; storage deletion and onDelete happen in DeletedRunnable, and
   * no global change is posted here.
   */
  synchronized void notifyTaskCancelled(final DownloadInfo task, DownloadOperator worker) {
    task.setStatus(DownloadInfo.STATUS_CANCELLED);
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
    this.removeTaskReferences(task);
    this.activeTasks.remove(task);
    this.finishedTasks.remove(task);
    handler.post(new DeletedRunnable(this, task, listener2));
  }
  
  synchronized void notifyTaskFailed(final DownloadInfo task, DownloadOperator worker) {
    task.setStatus(DownloadInfo.STATUS_FAILED);
    final DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
    // The task stays in activeTasks with its worker gone, so resumeDownload, which accepts failed
    // tasks, re-adds it through addDownloadTask.
    this.removeTaskReferences(task);

    handler.post(new FailRunnable(this, task, listener2));
    notifyTaskChanged(task, true);
  }

  void notifyTaskStatusChanged(final DownloadInfo task, DownloadOperator worker) {
    DownloadListener2 listener2 = (DownloadListener2) this.listeners.get(task);
    handler.post(new StatusRunnable(this, listener2, task));
  }

  /**
   * Searches active tasks before finished ones and returns the first whose id equals taskId, or
   * null when neither list has it.
   */
  public synchronized DownloadInfo findTaskById(String taskId) {
    DownloadInfo task;
    Iterator iterator = this.activeTasks.iterator();
    do {
      if (!iterator.hasNext()) {
        iterator = this.finishedTasks.iterator();
        do {
          if (!iterator.hasNext()) return null;
          task = (DownloadInfo) iterator.next();
        } while (!task.getId().equals(taskId));
        return task;
      }

      task = (DownloadInfo) iterator.next();
    } while (!task.getId().equals(taskId));

    return task;
  }

  public synchronized void init(Context context) {
    this.start(DownloadConfig.create(this, context), context);
  }
  
  public synchronized void updateTaskListener(DownloadInfo task,
      DownloadListener2 taskListener) {
    
    // Only a task with a live worker gets a new listener; a null listener silences callbacks,
    // since the runnables skip null.
    if (task == null || !this.workers.containsKey(task)) {
      logWarning("update a not running task name=" + (task == null ? null : task.getFileName()));
      return;
    }
    logVerbose("try to updateDownloadTaskListener");
    this.listeners.put(task, taskListener);
    
  }
  
  public synchronized void removeTaskListener(DownloadInfo task) {
    // An absent task only logs a warning; the removal below then has no effect.
    if (task == null || !this.listeners.containsKey(task)) {
      logWarning("update a not exist task name=" + (task == null ? null : task.getFileName()));
    }
    logVerbose("removeDownloadTaskListener");
    this.listeners.remove(task);
  }
  
  public synchronized boolean containsTask(DownloadInfo task) {
    return this.containsUrl(task, this.activeTasks) || this.containsUrl(task, this.finishedTasks);
  }
  
  /**
   * Starts from the original name and adds a counter until no other task in either list and no
   * file in the download dir uses it. The name splits at the last occurrence of the character code
   * given to lastIndexOf: with base b and appendix a, clashes give b(1).a, then b(2).a; without a
   * split, b(1).
   */
  public synchronized void generateUniqueName(DownloadInfo task) {
    String originaleFileName = task.getOriginName();
    String baseName = originaleFileName;
    String appendix = null;
    int index = originaleFileName.lastIndexOf(46);
    if (index != -1) {
      appendix = originaleFileName.substring(index + 1,
          originaleFileName.length());
      baseName = originaleFileName.substring(0, index);
    }
    task.setFileName(originaleFileName);
    int count = 1;

    do {
      File exists = new File(this.getConfig().getDownloadDir(),
          task.getFileName());
      if (!this.containsFileName(task, this.activeTasks) && !this.containsFileName(task, this.finishedTasks) && !exists.exists()) {
        break;
      }

      if (appendix != null) {
        task.setFileName(baseName + "(" + count + ")" + "." + appendix);
      } else {
        task.setFileName(baseName + "(" + count + ")");
      }
      // After b(499) is set, count reaches 500 and the loop ends without checking that name.
      ++count;
    } while (count < 500);
  }

  /**
   * Only completed tasks are retried. The old entry and its file are deleted, then a fresh
   * task reuses the name, URL, type and size.
   */
  public synchronized void retryTask(DownloadInfo task) {
    if(task.getStatus() == DownloadInfo.STATUS_SUCCESS) {
      // A successful task has no worker, so deleteTask takes its direct path and removes the saved
      // file before the copy reuses the name.
      DownloadManager.getInstance().deleteTask(task, true, null);
      // The copy has no id yet; addDownloadTask assigns one if storage no longer knows the URL.
      DownloadInfo newTask = new DownloadInfo();
      newTask.setOriginName(task.getOriginName());
      newTask.setFileName(task.getFileName());
      newTask.setUrl(task.getUrl());
      newTask.setMimeType(task.getMimeType());
      newTask.setTotalSize(task.getTotalSize());
      DownloadManager.getInstance().startTask(newTask);
    }
    
  }

  public synchronized void startTask(DownloadInfo task) {
    // Adds with no per-task listener, so only global listeners hear about this task.
    DownloadManager.getInstance().addDownloadTask(task, null);
  }


  /**
   * Pause an existing download.
   */
  public synchronized void pauseDownload(final DownloadInfo task, DownloadListener2 listener2) {
    logVerbose("pauseDownload: " + task.getFileName());
    // Without a worker nothing happens; otherwise PauseRunnable saves the paused status on the
    // handler.
    DownloadOperator worker = (DownloadOperator) this.workers.get(task);
    if (worker != null) {
      worker.pause();

      handler.post(new PauseRunnable(this, task));
    }

  }

  /**
   * Resume a paused or failed download.
   * If no downloader is associated with this task, the task is added again.
   */
  public synchronized void resumeDownload(final DownloadInfo task,
      DownloadListener2 listener2) {
    // Only paused or failed tasks resume. A mapped worker is resubmitted; otherwise a new
    // worker is made through addDownloadTask.
    if (task.getStatus() != DownloadInfo.STATUS_PAUSED
        && task.getStatus() != DownloadInfo.STATUS_FAILED) {
      logWarning("the task status do not correct name=" + task.getFileName() + " status=" + task.getStatus());
      return;
    }

    DownloadOperator worker = (DownloadOperator) this.workers.get(task);
    if (worker != null) {
      worker.resume();
      handler.post(new ResumeRunnable(this, task));
      this.executor.submit(worker);
    } else {
      // A task still known to storage is only updated there, so it does not enter activeTasks a
      // second time.
      this.addDownloadTask(task, listener2);
    }
    
  }
  
  /**
   * Posts to the global listeners on the handler thread; kept is false only when called from
   * deleteTask.
   */
  public synchronized void notifyTaskChanged(final DownloadInfo task, final boolean kept) {
    handler.post(new GlobalDeleteRunnable(this, task, kept));
  }
  
  /**
   * A running task with a worker is cancelled, and its file is removed later regardless of
   * removeFile. Otherwise the task is marked cancelled, the listener is called on this thread, and the
   * file goes only if removeFile.
   */
  public synchronized void deleteTask(final DownloadInfo task, final boolean removeFile, final DownloadListener2 listener2) {
    logVerbose("deleteDownload: " + task.getFileName());
    DownloadOperator worker = (DownloadOperator) this.workers.get(task);
    // Needs both a worker and running status; a pending or paused task with a mapped worker takes
    // the direct path instead.
    if (worker != null && task.getStatus() == DownloadInfo.STATUS_RUNNING) {
      worker.cancel();
      this.activeTasks.remove(task);
      this.finishedTasks.remove(task);
      this.storage.delete(task);
      handler.post(new DeleteFileRunnable(this, task));
    } else {
      // On this path onDelete runs on the calling thread, not through the handler.
      task.setStatus(DownloadInfo.STATUS_CANCELLED);
      this.activeTasks.remove(task);
      this.finishedTasks.remove(task);
      this.storage.delete(task);

      if (listener2 != null) {
        listener2.onDelete(task);
      }

      if (removeFile) {
        try {
          File file = new File(task.getSavePath());
          if (file.isFile()) {
            file.delete();
          }
        } catch (Exception e) {
        }
      }
    }
    notifyTaskChanged(task, false);
  }


  public synchronized void setConfig(DownloadConfig config) {
    // Only the config changes; the storage and executor set by start stay in use.
    this.config = config;
  }
  
  public synchronized void close() {
    // shutdownNow interrupts running workers and drops queued ones; start must run again before
    // tasks are added, as a shut-down executor rejects submissions.
    this.executor.shutdownNow();
  }
  
  public synchronized void removeGlobalListener(GlobalDownloadListener listener) {
    if (listener != null) {
      globalListeners.remove(listener);
    }
  }
  
}
