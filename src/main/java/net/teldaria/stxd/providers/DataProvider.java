/*
 * Supplies the entries for four main-menu sections as fixed lists of ItemMainMenu, built anew on
 * every call.
 */
package net.teldaria.stxd.providers;

import java.util.ArrayList;
import java.util.List;

import net.teldaria.stxd.R;
import net.teldaria.stxd.items.ItemMainMenu;

public class DataProvider {

    /**
     * Each entry pairs an id, a Vietnamese title string and a drawable resource. A new ArrayList
     * per call lets a caller change its list without affecting later calls.
     */
    public static List<ItemMainMenu> getListKienTruc() {
        List<ItemMainMenu> listKienTruc = new ArrayList<>();
        listKienTruc.add(new ItemMainMenu(1, "Cấu tạo chi tiết", R.drawable.avatar_cau_tao_kien_truc));
        return listKienTruc;
    }

    public static List<ItemMainMenu> getListKetCau() {
        List<ItemMainMenu> listKetCau = new ArrayList<>();
        listKetCau.add(new ItemMainMenu(1, "Tính dầm bê tông", R.drawable.avatar_cal_conc_beam));
        return listKetCau;
    }


    /**
     * Returns the same single entry, id 1, as getListKetCau.
     */
    public static List<ItemMainMenu> getListThiCong() {
        List<ItemMainMenu> listThiCong = new ArrayList<>();
        listThiCong.add(new ItemMainMenu(1, "Tính dầm bê tông", R.drawable.avatar_cal_conc_beam));
        return listThiCong;
    }

    public static List<ItemMainMenu> getListDuToan() {
        List<ItemMainMenu> listDuToan = new ArrayList<>();
        listDuToan.add(new ItemMainMenu(1, "Tính dầm bê tông", R.drawable.avatar_cal_conc_beam));
        return listDuToan;
    }
}
