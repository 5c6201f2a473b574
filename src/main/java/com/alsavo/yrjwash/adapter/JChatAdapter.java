/*
 * Adapts a list of chat messages from the JPush IM API to a RecyclerView. getItemViewType turns
 * each message's direction and content type into one of four view types, and onCreateViewHolder
 * inflates the matching own or received, text or image layout. onBindViewHolder fills the shared
 * header views (time, sender name, avatar, progress spinner) before the type-specific text or
 * thumbnail. The list is kept by reference, and the time logic compares each row with the row
 * after it.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class JChatAdapter extends RecyclerView.Adapter<JChatAdapter.ViewHolder> {


    /**
     * Sent types are 0 and 1 and received types 10 and 11; onBindViewHolder treats each sent type
     * like its received twin, so only the inflated layouts differ.
     */
    public static final int MSG_TYPE_MY_TEXT = 0;
    public static final int MSG_TYPE_MY_IMG = 1;
    public static final int MSG_TYPE_OTHER_TEXT = 10; //other就是接收到的消息
    public static final int MSG_TYPE_OTHER_IMG = 11;


    /**
     * Shared with the caller, not copied; the row count and positions follow its current contents.
     */
    List<Message> messageList;


    public JChatAdapter(List<Message> messages) {
        this.messageList = messages;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Text types get a TextMsgViewHolder and image types an ImgMsgViewHolder; any other type,
        // such as -1 from getItemViewType, logs an error and falls back to the received-text
        // layout.
        switch (viewType) {
            case MSG_TYPE_MY_TEXT:
                return new TextMsgViewHolder(layoutInflater.inflate(R.layout.item_jchat_my_text_msg, parent, false));
            case MSG_TYPE_MY_IMG:
                return new ImgMsgViewHolder(layoutInflater.inflate(R.layout.item_jchat_my_img_msg, parent, false));
            case MSG_TYPE_OTHER_TEXT:
                return new TextMsgViewHolder(layoutInflater.inflate(R.layout.item_jchat_other_text_msg, parent, false));
            case MSG_TYPE_OTHER_IMG:
                return new ImgMsgViewHolder(layoutInflater.inflate(R.layout.item_jchat_other_img_msg, parent, false));
            default:
                Log.e("JChatAdapter", "onCreateViewHolder: 出错啦!!!!");
                return new TextMsgViewHolder(layoutInflater.inflate(R.layout.item_jchat_other_text_msg, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //操作创建好的布局  ,设置数据,点击事件等
        Message message = messageList.get(position);

        //设置时间 ,降重，去除短时间重复的时间数据项
        long date = message.getCreateTime();
        //只和下一项比较,某条消息messageList.get(position+1)的时间, 如果这条消息和下一条相差超过2分钟,则显示时间
        long prevDate = 0;  //单位毫秒
        // The last row has no following message, so prevDate stays 0 and its time shows for any
        // real epoch timestamp.
        if (position < messageList.size() - 1) {
            Message prevMessage = messageList.get(position + 1);
            prevDate = prevMessage.getCreateTime();
        }
        // The time shows when this message is more than 120000 ms newer than the one at position +
        // 1, which assumes newest-first order. Example: 10:05:00 against 10:02:30 gives 150000 ms,
        // so the time shows; against 10:04:00 it gives 60000 ms, so it is hidden.
        if (date - prevDate > 120 * 1000) { //两条间隔时间>2分钟
            holder.timeTextView.setVisibility(View.VISIBLE);
            // The pattern is applied with the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String dateStr = simpleDateFormat.format(new Date(date));
            holder.timeTextView.setText(dateStr);
        } else
            holder.timeTextView.setVisibility(View.GONE);

        //设置名字
        UserInfo userInfo = message.getFromUser();
        // A message without a sender only logs an error; the name view is not touched.
        if (userInfo == null)
            Log.e("JChatAdapter", "onBindViewHolder: 出错了！！！");
        else {
            holder.nameTextView.setText(userInfo.getNickname());
        }
        //设置头像, 加载失败时显示默认头像
        RequestOptions options = new RequestOptions();

        // One options object serves both avatar branches below: circle-cropped, with the default
        // head picture while loading and on failure.
        options.transform(new CropCircleTransformation());
        options.placeholder(R.mipmap.default_head_pic).error(R.mipmap.default_head_pic);


        MessageDirect direct = message.getDirect();
        // Sent messages load the user's own avatar URL stored in UserSp; received ones always load
        // the app launcher icon rather than the sender's picture.
        switch (direct) {
            case send: {
                String thumbPath = UserSp.getInstance().getHEAD_PIC_URL(); //获取自己的头像地址
                //再用Glide加载到UI
                Glide.with(holder.headImageView.getContext()).load(thumbPath).apply(options).into(holder.headImageView);
                break;
            }

            case receive: {
                //接收到的消息使用默认头像
                Glide.with(holder.headImageView.getContext()).load(R.mipmap.ic_launcher).apply(options).into(holder.headImageView);

                break;
            }

        }


        //进度圈的显示，根据消息发送状态
        MessageStatus status = message.getStatus();
        // In-progress states, sending or receiving, show the spinner and success states hide it;
        // any other status leaves the spinner as the holder's last bind set it.
        switch (status) {
            case send_going: {
                holder.sendingProgressBar.setVisibility(View.VISIBLE);
                break;
            }
            case receive_going: {
                holder.sendingProgressBar.setVisibility(View.VISIBLE);

                break;
            }
            case send_success: {
                holder.sendingProgressBar.setVisibility(View.GONE);
                break;
            }
            case receive_success: {
                holder.sendingProgressBar.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

//        获取相应viewType
        int viewType = getItemViewType(position);

        //显示消息内容自己和对方消息是一样的
        switch (viewType) {
            case MSG_TYPE_MY_TEXT:
            case MSG_TYPE_OTHER_TEXT: {
                TextMsgViewHolder textMsgViewHolder = (TextMsgViewHolder) holder;
                TextContent content = (TextContent) message.getContent();
                textMsgViewHolder.msgTextView.setText(content.getText());
                break;
            }

            case MSG_TYPE_MY_IMG:
            case MSG_TYPE_OTHER_IMG: {
                ImgMsgViewHolder imgMsgViewHolder = (ImgMsgViewHolder) holder;
                ImageContent content = (ImageContent) message.getContent();
                // Only the local thumbnail path is loaded, without the placeholder options used
                // for avatars.
                String picPath = content.getLocalThumbnailPath(); //加载本地缩略图
                Glide.with(imgMsgViewHolder.msgImageView.getContext()).load(picPath).into(imgMsgViewHolder.msgImageView);

                break;
            }
            default:
                break;
        }

    }


    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Returns one of the four MSG_TYPE constants, -1 for any other content type, or the
     * superclass default for any other direction.
     */
    @Override
    public int getItemViewType(int position) {
        //根据动态决定类型
        Message message = messageList.get(position);
        MessageDirect messageDirect = message.getDirect();//根据这个区分发送和接收消息
        ContentType contentType = message.getContentType();//根据这个区分消息内容
        switch (messageDirect) {

            case send:
                switch (contentType) {
                    case text:
                        return MSG_TYPE_MY_TEXT;
                    case image:
                        return MSG_TYPE_MY_IMG;
                    default:
                        // Any other content type gets a value outside the MSG_TYPE constants, so
                        // it uses the fallback layout and binds no content.
                        return -1;
                }

            case receive:
                switch (contentType) {
                    case text:
                        return MSG_TYPE_OTHER_TEXT;
                    case image:
                        return MSG_TYPE_OTHER_IMG;
                    default:
                        // Other received content types also use the fallback layout and bind no
                        // content.
                        return -1;
                }

        }
        // Reached only for a direction other than send or receive; RecyclerView.Adapter's default
        // here is 0, the value of MSG_TYPE_MY_TEXT.
        return super.getItemViewType(position);
    }


    static class TextMsgViewHolder extends ViewHolder {

        public TextMsgViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding for this runtime class, which fills
            // msgTextView and, through its superclass binding, the four header views.
            ButterKnife.bind(this, itemView);

        }

        @BindView(R.id.msgTextView)
        TextView msgTextView;

    }

    static class ImgMsgViewHolder extends ViewHolder {

        public ImgMsgViewHolder(View itemView) {
            super(itemView);
            // Same binding path as the text holder, filling msgImageView plus the header views.
            ButterKnife.bind(this, itemView);

        }

        @BindView(R.id.msgImageView)
        ImageView msgImageView;

    }


    /**
     * The base constructor binds nothing; its annotated fields are set only by the subclass
     * constructors' ButterKnife.bind calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.headImageView)
        ImageView headImageView;

        @BindView(R.id.timeTextView)
        TextView timeTextView;

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.sendingProgressBar)
        ProgressBar sendingProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);


        }
    }


}
