/*
 * Contract for dispatching a JsEvent with JSON data for a view.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface JsEventDispatcher {
  void dispatchJsEvent(View view, JsEvent jsEvent, JSONObject jSONObject, boolean z);
}
