package listeners;

import com.google.android.gms.common.api.Result;

/** Callback that receives a result. */
public interface ResultListener {

  /** Called with the retrieved result. */
  void onResult(Result result);
}
