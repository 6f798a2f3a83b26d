/*
 * Gson type token for ArrayList<Product>; subclassing keeps the generic element type available
 * through getType.
 */
package vortex.jokbazaar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductListToken extends TypeToken<ArrayList<Product>>
{
	final ProductLoader loader;

	ProductListToken(ProductLoader productLoader)
	{
		loader = productLoader;
	}
}
