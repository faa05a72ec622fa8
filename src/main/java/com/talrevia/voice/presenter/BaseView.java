package com.talrevia.voice.presenter;

public interface BaseView<T> {

    /**
     * Set or inject a presenter for this View
     * 
     * @param presenter
     */
    void setPresenter(T presenter);

    /**
     * Prompt the error message.
     * 
     * @param id
     *            the error code.
     * @param message
     *            the message to prompt.
     */
    void setErrorMessage(int id, String message);
}
