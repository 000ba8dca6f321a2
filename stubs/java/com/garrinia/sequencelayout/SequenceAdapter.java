// Stand-in for the sequence-layout view library's SequenceAdapter: an ItemAdapter whose items are
// bound to SequenceStep views.
package com.garrinia.sequencelayout;

public abstract class SequenceAdapter<T> extends ItemAdapter<T> {

    public abstract void bindView(SequenceStep sequenceStep, T item);

    @Override
    public void bindView(ViewHolder viewHolder, T item) {
        bindView(viewHolder.step, item);
    }
}
