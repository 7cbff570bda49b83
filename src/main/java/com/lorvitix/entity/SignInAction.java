/*
 * Wraps a sign-in result as a data record plus an error code and message, all with plain getters
 * and setters. The nested SignInActionInfo holds four string values and no logic.
 */
package com.lorvitix.entity;

public class SignInAction {
    /**
     * data starts null and is set independently of error_code, so a caller reading something like
     * data.getSign_num() must check it for null first.
     */
    private SignInActionInfo data;
    /**
     * An int, so an unset code reads 0 rather than null; error_message starts null.
     */
    private int error_code;
    private String error_message;

    public SignInActionInfo getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setData(SignInActionInfo data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Inner, not static, so instances require an enclosing SignInAction.
     */
    public class SignInActionInfo {
        private String sign_cent;
        private String sign_integral;
        private String sign_num;
        private String tomorrow_integral;

        public String getSign_cent() {
            return sign_cent;
        }

        public String getSign_integral() {
            return sign_integral;
        }

        public String getSign_num() {
            return sign_num;
        }

        public String getTomorrow_integral() {
            return tomorrow_integral;
        }

        public void setSign_cent(String sign_cent) {
            this.sign_cent = sign_cent;
        }

        public void setSign_integral(String sign_integral) {
            this.sign_integral = sign_integral;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public void setTomorrow_integral(String tomorrow_integral) {
            this.tomorrow_integral = tomorrow_integral;
        }

    }
}
