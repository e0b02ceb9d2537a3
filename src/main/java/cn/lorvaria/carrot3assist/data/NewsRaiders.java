/*
 * Holds an article's id, title and date in final fields. toString returns the title, so
 * ArrayAdapter rows display it.
 */
package cn.lorvaria.carrot3assist.data;

/**
 * One article of a list.
 */
public class NewsRaiders {
	public final int id;
	public final String title;
	public final String pubdate;

	public NewsRaiders(int id, String title, String pubdate) {
		this.id = id;
		this.title = title;
		this.pubdate = pubdate;
	}

	/** The title, which a list row shows. */
	@Override
	public String toString() {
		return title;
	}
}
