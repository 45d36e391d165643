/*
 * ActiveAndroid model that maps one row of table san_so_do_5 to five double columns: ratio, m11,
 * m12, k11 and k12, the same columns every SlabDb class declares.
 */
package net.teldaria.stxd.models.slabs;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "san_so_do_5")
public class SlabDb5 extends Model {
    @Column(name = "ratio")
    public double ratio;
    @Column(name = "m11")
    public double m11;
    @Column(name = "m12")
    public double m12;
    @Column(name = "k11")
    public double k11;
    @Column(name = "k12")
    public double k12;

    /**
     * ActiveAndroid builds each row it loads through this empty constructor.
     */
    public SlabDb5() {
    }

    public SlabDb5(double ratio, double m11, double m12, double k11, double k12) {
        this.ratio = ratio;
        this.m11 = m11;
        this.m12 = m12;
        this.k11 = k11;
        this.k12 = k12;
    }
}
