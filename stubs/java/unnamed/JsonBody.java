/* Stand-in for a shrunk name: a request whose body is a JSON string (Firebase Auth's id-token body). */
package unnamed;

import org.json.JSONException;

public interface JsonBody {
    String getIdToken() throws JSONException;
}
