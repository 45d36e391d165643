package net.teldaria.stxd.activity.construction;

import net.teldaria.stxd.activity.structural.TcKcActitivy;

/**
 * Construction standards: the structural standards screen on the list listtcvntc.
 */
public class TcTcActitivy extends TcKcActitivy {
    @Override
    protected String listName() {
        return "listtcvntc";
    }
}
