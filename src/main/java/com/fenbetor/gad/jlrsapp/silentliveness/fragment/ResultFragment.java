/*
 * Shows the image saved by the liveness step and a crop around the detected face. On each resume
 * it looks up a bitmap in SimpleImageStore by the key in the arguments and displays it. If a face
 * Rect is also supplied, covertFaceRect enlarges it and shifts it up 40 pixels within the image
 * bounds. The bitmap is cropped to that rect, and the motion flag in OnMotionCallBack is set to
 * true only after both images are shown.
 */
package com.fenbetor.gad.jlrsapp.silentliveness.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensetime.liveness.silent.OnMotionCallBack;
import com.sensetime.liveness.silent.util.SimpleImageStore;
import com.fenbetor.gad.jlrsapp.R;

public class ResultFragment extends AbstractFragment {
    private ImageView mResultImageView = null;
    private ImageView mFaceImageView = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_page, container, false);

        mResultImageView = (ImageView) view.findViewById(R.id.img_result);

        mFaceImageView = (ImageView)view.findViewById(R.id.img_face);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty or missing key leaves both image views unchanged.
        String imageKey = getArguments().getString("result_image_key");
        if (!TextUtils.isEmpty(imageKey)) {
            Bitmap bitmap = SimpleImageStore.getInstance().get(imageKey);
            if (bitmap != null) {
                mResultImageView.setImageBitmap(bitmap);
                // Without a face rect the full image is still shown, but no crop is made and the
                // motion flag is not set.
                Rect rect = getArguments().getParcelable("result_face_rect");
                if (rect == null) {
                    return;
                }

                // Face height is doubled, width scaled by 1.3 and the box moved 40 pixels up;
                // height is passed before width to match the parameter order.
                Rect faceRect = covertFaceRect(rect, 2.0f, 1.3f, bitmap.getHeight(), bitmap.getWidth(),
                        0,-40);

                Bitmap faceBitmap = Bitmap.createBitmap(bitmap, faceRect.left, faceRect.top,
                        faceRect.width(), faceRect.height());
                mFaceImageView.setImageBitmap(faceBitmap);
                OnMotionCallBack.setIsMotion(true);


            }
        }
    }
    /**
     * 转换人脸Rect,根据宽高缩放和坐标偏移
     *
     * @param oriFaceRect      原人脸
     * @param heightScaleRatio 人脸高度缩放比例
     * @param widthScaleRatio  人脸宽度缩放比例
     * @param heightLimit      图片高度有效范围
     * @param widthLimit       图片宽度有效范围
     * @param abscissaTransform   人脸横坐标偏移
     * @param ordinateTransform 人脸纵坐标偏移
     * @return 转换后人脸
     */
    private Rect covertFaceRect(final Rect oriFaceRect, float heightScaleRatio, float widthScaleRatio,
                                int heightLimit, int widthLimit, int abscissaTransform, int ordinateTransform) {
        //1. 正常情况的判断
        if (oriFaceRect == null || heightScaleRatio < 0 || widthScaleRatio < 0) {
            // A null rect or a negative ratio returns the input unchanged, with no clamping or
            // shift.
            return oriFaceRect;
        }

        //2. 计算新人脸,并进行边框校验,边界校验
        int tmpLeft = Math.max(oriFaceRect.left, 0);
        // With tmpLeft above, each edge of the face is clamped into the image: left and top at
        // least 0, right and bottom at most the limits.
        int tmpTop = Math.max(oriFaceRect.top, 0);
        int tmpRight = Math.min(oriFaceRect.right, widthLimit);
        int tmpBottom = Math.min(oriFaceRect.bottom, heightLimit);

        //3. 边界校验和包边校验
        if ((Float.compare(1, heightScaleRatio)) == 0 && Float.compare(1, widthScaleRatio) == 0) {
            //如果比例都是1,偏移后越界则返回未偏移的人脸
            int movedRight = tmpRight + abscissaTransform;
            int movedLeft = tmpLeft + abscissaTransform;
            int movedBottom = tmpBottom + ordinateTransform;
            int movedTop = tmpTop + ordinateTransform;
            // With both ratios exactly 1, the shifted box is used only if it lies fully inside the
            // image; otherwise the clamped, unshifted box is returned.
            if (movedRight <= widthLimit && movedLeft >= 0 && movedBottom <= heightLimit && movedTop >= 0) {
                return new Rect(movedLeft, movedTop, movedRight, movedBottom);
            }

            return new Rect(tmpLeft, tmpTop, tmpRight, tmpBottom);
        }

        // Example: face (100,100,200,200) in a 480x640 image gives width 100, height 100 and
        // centre (150,150).
        int width = tmpRight - tmpLeft;
        int height = tmpBottom - tmpTop;
        int centerX = tmpLeft + width / 2;
        int centerY = tmpTop + height / 2;

        // Float products are cast to int, which truncates toward zero; with width ratio 1.3 and
        // height ratio 2.0 the example gives left 85, right 215, top 50, bottom 250.
        int scaledRight = (int) (centerX + width * widthScaleRatio / 2);
        int scaledTop = (int) (centerY - height * heightScaleRatio / 2);
        int scaledBottom = (int) (centerY + height * heightScaleRatio / 2);
        int scaledLeft = (int) (centerX - width * widthScaleRatio / 2);

        //包边校验
        Rect newRect = new Rect(Math.max(scaledLeft, 0), Math.max(scaledTop, 0),
                Math.min(scaledRight, widthLimit), Math.min(scaledBottom, heightLimit));
        // Horizontal checks use the clamped edges but vertical checks use the unclamped scaled
        // edges; if the shift would leave the image, the clamped, unshifted box is returned.
        if (newRect.right + abscissaTransform > widthLimit
                || newRect.left + abscissaTransform < 0
                || scaledBottom + ordinateTransform > heightLimit
                || scaledTop + ordinateTransform < 0) {
            return newRect;
        }

        Rect clipFaceBuffer = null;
        // Example continued: shifting by -40 gives top 10 and bottom 210, both inside height 640,
        // so the result is (85,10,215,210).
        clipFaceBuffer = new Rect(newRect.left + abscissaTransform, scaledTop + ordinateTransform,
                newRect.right + abscissaTransform, scaledBottom + ordinateTransform);

        return clipFaceBuffer;
    }
}
