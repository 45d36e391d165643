/*
 * Abstract base that stores a section's height, width, cover, a, an and ho without deriving any of
 * them. Each constructor fills a subset: the six-argument one sets all, the three-argument one
 * only h, b and cover, and the four-argument one h, b, a and an. Every field left out stays 0, and
 * ho is never computed from h and a here.
 */
package net.teldaria.stxd.recipe.overall;

public abstract class SectionInfo {

	private double h;
    private double b;
	private double cover;

	private double a;
	private double an;
	private double ho;

    public SectionInfo(double h, double b, double a, double an, double ho, double cover) {
        this.h = h;
        this.b = b;
        this.a = a;
		this.an = an;
		this.ho = ho;
		this.cover = cover;
	}

	public SectionInfo(double h, double b, double cover) {
		this.h = h;
		this.b = b;
		this.cover = cover;
	}

    public SectionInfo(double h, double b, double a, double an) {
        this.h = h;
        this.b = b;
        this.a = a;
        this.an = an;
    }

    public double getCover() {
		return cover;
	}

	public void setCover(double cover) {
		this.cover = cover;
	}

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getAn() {
        return an;
    }

    public void setAn(double an) {
        this.an = an;
    }

    public double getHo() {
        return ho;
    }

    public void setHo(double ho) {
        this.ho = ho;
    }
}
