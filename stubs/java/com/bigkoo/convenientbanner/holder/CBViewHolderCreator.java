// Stands in for com.bigkoo:convenientbanner 2.0.x CBViewHolderCreator: makes the holder of each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
