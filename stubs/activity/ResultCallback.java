// The activity library's result callback under the name the Compose launcher uses.
package activity;

public interface ResultCallback extends results.ResultCallback<Object> {
}
