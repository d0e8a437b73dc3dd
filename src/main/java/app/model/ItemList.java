/*
 * An ArrayList of Item with a deep clone, which clones each element into a new list presized to
 * this one. Its toString joins each item's render() output with newlines.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import items.BaseItem;
import items.Item;
import text.StringBuilders;

public class ItemList extends ArrayList<Item>{

	public ItemList(){

	}

	public ItemList(int size){
		super(size);
	}

	public ItemList(List<Item> list){
		super(list);
	}

	@Override
	public Object clone(){
		ItemList newItemList= new ItemList(this.size());

		for(Item item :this){
			newItemList.add(item.clone());
		}

		return newItemList;
	}

	@Override
	public String toString(){
		StringBuilder sb=StringBuilders.obtain();
		for(BaseItem item:this){
			// Newlines go only between items, so three items produce two separators.
			if(sb.length()!=0){
				sb.append("\n");
			}
			sb.append(item.render());
		}
		return StringBuilders.finish(sb);
	}
}
