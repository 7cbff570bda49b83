/*
 * Gives list models a log tag from their own class name and stores the server's error_message
 * behind the getter and setter of Base2Model.
 */
package app.detail;

import com.lorvitix.model.Base2Model;

/**
 * 列表Model的基类：日志TAG和接口返回的error_message
 */
public abstract class ReadingArticlesBaseModel implements Base2Model {
    public final String TAG = getClass().getSimpleName();
    public String error_message;

    @Override
    public String getError_message() {
        return error_message;
    }

    @Override
    public void setError_message(String str) {
        error_message = str;
    }
}
