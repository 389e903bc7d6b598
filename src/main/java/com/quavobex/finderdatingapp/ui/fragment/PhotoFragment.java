/*
 * Sixth sign-up step. Tapping the image asks for the camera permission when needed, then launches
 * a camera app that writes into a single cache file; a successful result marks the photo as taken
 * and shows it. Continue is refused until then, and afterwards asks the hosting SignUpActivity for
 * step 7. REQUEST_CAMERA tags both the permission request and the camera launch.
 */
package com.quavobex.finderdatingapp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.BuildConfig;
import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.ui.activity.SignUpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Takes the profile photo with the camera, into a cache file shared through XFileProvider.
 */
public class PhotoFragment extends Fragment {
    private static final int REQUEST_CAMERA = 1;
    private SignUpActivity signUpActivity;
    private ImageView imagePhoto;
    /**
     * One fixed file, photo.jpg in the cache directory, so each new capture overwrites the
     * previous one.
     */
    private File photoFile;
    /**
     * Becomes true only on a RESULT_OK from the camera and is never reset, so a later cancelled
     * capture still leaves an earlier photo accepted.
     */
    private boolean hasPhoto;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imagePhoto = view.findViewById(R.id.image_photo);
        Button button = view.findViewById(R.id.btn_continue);

        signUpActivity = (SignUpActivity) getActivity();
        photoFile = new File(view.getContext().getCacheDir(), "photo.jpg");

        imagePhoto.setOnClickListener(view1 -> {
            // When the permission is already granted this goes straight to the camera; otherwise
            // the answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                takePhoto();
            else requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        });

        button.setOnClickListener(view1 -> {
            if (!hasPhoto)
                Toast.makeText(view.getContext(), "The photo cannot be empty", Toast.LENGTH_SHORT).show();
            else signUpActivity.changeStep(7);
        });
    }

    private void takePhoto() {
        // FileProvider turns the file into a content URI under the authority applicationId +
        // ".fileprovider", which has to be a provider declared for this app. SignUpFlowTest checks
        // that authority.
        Uri uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to the URI so that it can save the picture into
        // photoFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read. A denial, or an empty result, does nothing, so the user
        // has to tap the image again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) takePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            hasPhoto = true;
            // Memory and disk caching are off because the path never changes; otherwise a cached
            // image of an earlier capture could be shown for the new one.
            Glide.with(this).load(photoFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imagePhoto);
        }
    }
}
