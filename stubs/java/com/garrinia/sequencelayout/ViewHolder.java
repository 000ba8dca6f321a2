// Stand-in for the sequence-layout view library's step holder: the SequenceStep an item is bound to.
package com.garrinia.sequencelayout;

public final class ViewHolder {
    public final SequenceStep step;

    public ViewHolder(SequenceStep step) {
        this.step = step;
    }
}
