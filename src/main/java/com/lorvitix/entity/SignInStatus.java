/*
 * Wraps a sign-in status result as a data record plus an error code and message, with plain
 * accessors. Its shape mirrors SignInAction, except that its nested record carries has_sign where
 * that one carries sign_cent.
 */
package com.lorvitix.entity;

public class SignInStatus {
    /**
     * Null until setData is called; nothing here ties it to error_code.
     */
    private SignInStatusInfo data;
    /**
     * A primitive int, so it defaults to 0 and cannot hold null.
     */
    private int error_code;
    private String error_message;

    public SignInStatusInfo getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setData(SignInStatusInfo data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public class SignInStatusInfo {
        /**
         * has_sign is a string rather than a boolean, so a check on it is a text comparison that
         * must allow for null.
         */
        private String has_sign;
        private String sign_integral;
        private String sign_num;
        private String tomorrow_integral;

        public String getHas_sign() {
            return has_sign;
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

        public void setHas_sign(String has_sign) {
            this.has_sign = has_sign;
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
