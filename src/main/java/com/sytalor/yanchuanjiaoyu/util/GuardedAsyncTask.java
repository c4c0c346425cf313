package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.os.AsyncTask;

/**
 * AsyncTask whose background work runs in {@link #doInBackgroundGuarded(Object...)};
 * runtime exceptions thrown there are swallowed.
 *
 * @param <Params>   see {@link AsyncTask}
 * @param <Progress> see {@link AsyncTask}
 */
public abstract class GuardedAsyncTask<Params, Progress> extends AsyncTask<Params, Progress, Void> {

  private final Context context;

  protected GuardedAsyncTask(Context context) {
    this.context = context;
  }

  /**
   * Logic to perform in background.
   *
   * @param params see {@link AsyncTask}
   */
  protected abstract void doInBackgroundGuarded(Params... params);

  @Override
  protected final Void doInBackground(Params... params) {
    try {
      doInBackgroundGuarded(params);
    } catch (RuntimeException re) {
      // ignored
    }
    return null;
  }

}
