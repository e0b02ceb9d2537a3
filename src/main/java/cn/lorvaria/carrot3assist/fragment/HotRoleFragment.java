/*
 * Keeps a keyword that setParams replaces before calling refresh. getUrl appends the type field,
 * the typeid and the keyword to the parent's URL for typeid 0.
 */
package cn.lorvaria.carrot3assist.fragment;

/**
 * GuanQiaFragment's list of the "typeid" argument under the query field named by the "type"
 * argument, narrowed to the titles that hold a keyword.
 */
public class HotRoleFragment extends GuanQiaFragment {
	private String keyword = "";

	/** Lists, from the first page, the titles that hold keyword (URL-encoded). */
	public void setParams(String keyword) {
		this.keyword = keyword;
		refresh();
	}

	/** A typeid of 0 filters nothing, so the type's own field alone narrows the list. */
	@Override
	protected String getUrl(int typeid) {
		// With type "arcenumid", typeid 6301 and keyword abc, this appends
		// &arcenumid=6301&keyword=abc.
		return super.getUrl(0) + "&" + getArguments().getString("type") + "=" + typeid + "&keyword=" + keyword;
	}
}
