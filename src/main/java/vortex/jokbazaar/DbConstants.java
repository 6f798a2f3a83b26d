/*
 * Shared names of the root, the content and reference tables, their two favorite views, and the
 * title and name columns, held as mutable static strings.
 */
package vortex.jokbazaar;

public final class DbConstants
{
	public static String rootName="root";
	public static String contentTable="content_table";
	public static String referenceTable="reference_table";
	public static String favoriteContentView="favorite_content_view";
	public static String favoriteReferenceView="favorite_reference_view";
	public static String titleColumn="title";
	public static String nameColumn="name";
}
