package com.jalvanex.enterprises.myupmc.medicalrecords.services

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TextWatcherEmitter @Inject constructor() {

    /**
     * Emits the text of [editText] after every change; nothing is emitted for the text already
     * there. The watcher is removed when the subscription is disposed.
     */
    fun listen(editText: EditText): Observable<String> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is emitted as an empty string, because RxJava rejects null
                // items.
                emitter.onNext(s?.toString() ?: "")
            }
        }
        editText.addTextChangedListener(watcher)
        // Removing the watcher on dispose stops further emissions and keeps the EditText from
        // holding the emitter.
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
    }
}
