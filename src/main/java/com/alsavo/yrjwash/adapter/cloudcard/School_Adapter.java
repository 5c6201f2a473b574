/*
 * Shows a single-column list of text rows taken from one of three sources: a merchant list, a list
 * of strings or a string array, depending on which constructor built the adapter. Each constructor
 * sets only its own source, so at most one of list, Strings and classes is non-null unless a
 * caller reassigns these public fields. Binding and counting both read that source, and every row
 * tap goes to the RecycleClickListener with its position.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.RecycleClickListener;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;

import java.util.List;

public class School_Adapter extends RecyclerView.Adapter<School_Adapter.ViewHolder> {
    public List<MerchantBean.Merchants> list;
    public List<String> classes;
    public String[] Strings;
    public RecycleClickListener recycleClickListener;

    public School_Adapter(RecycleClickListener recycleClickListener,List<String> list) {
        classes=list;
        this.recycleClickListener = recycleClickListener;
    }


    public School_Adapter(List<MerchantBean.Merchants> list,RecycleClickListener recycleClickListener){
        this.list=list;
        this.recycleClickListener=recycleClickListener;
    }

    public School_Adapter(RecycleClickListener recycleClickListener, String[] list) {
        this.Strings=list;
        this.recycleClickListener=recycleClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_text,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Merchant rows show the merchant name; if more than one source were set, the later checks
        // would overwrite this text.
        if (list!=null){
            holder.text_school.setText(list.get(position).getMerchant_name());
        }

        if (Strings!=null){
            holder.text_school.setText(Strings[position]);
        }

        if (classes != null){
            holder.text_school.setText(classes.get(position));
        }


        // The listener receives the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleClickListener.onItemClick(holder.itemView,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Sources are checked in the order list, Strings, classes, and the first non-null one
        // gives the count; with none set the list is empty.
        if (list!=null){
            return list.size();
        }
        if (Strings!=null){
            return Strings.length;
        }

        if (classes!=null){
            return classes.size();
        }
        return 0;


    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text_school;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_school=itemView.findViewById(R.id.text_school);
        }
    }
}
