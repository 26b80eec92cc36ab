package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.example.softwareupdate.databinding.LanguageBinding

// Row holder of LanguageAdapter.
class LanguageViewHolder(val binding: LanguageBinding) : RecyclerView.ViewHolder(binding.root)
