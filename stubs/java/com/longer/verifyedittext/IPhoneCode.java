// Stand-in for VerifyEditText (com.longer.verifyedittext.IPhoneCode): a code input that reports the
// code as it is typed.
package com.longer.verifyedittext;

public interface IPhoneCode {

    void setOnVCodeCompleteListener(OnVCodeInputListener listener);

    interface OnVCodeInputListener {
        /** All digits are in. */
        void vCodeComplete(String verificationCode);

        /** Some digits are missing (after typing or deleting one). */
        void vCodeIncomplete(String verificationCode);
    }
}
